/*
 * Dialog button handler whose click does nothing; the view holder passed to its constructor is
 * ignored.
 */
package app.adapter;

import android.content.DialogInterface;

public class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public EmptyDialogClickListener(OpenTransactionAdapter.TransactionViewHolder viewHolder) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
