/*
 * Callback that receives a changed amount as a BigDecimal.
 */
package app.ui.common.listener;

import java.math.BigDecimal;

public interface AmountListener {

	void onAmountChanged(BigDecimal amount);
}
