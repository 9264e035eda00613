/*
 * Keeps a root layout and five text labels, numbered in the order their arguments arrive.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class StatsBinding {
  public final LinearLayout root;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public StatsBinding(LinearLayout root, TextView speedMetre, LinearLayout temperature, TextView helpText, TextView overheating, TextView tyreTemperature, TextView suspensionSettings) {
    this.root = root;
    this.label1 = speedMetre;
    // label2 takes helpText, the fourth argument, because the temperature layout between
    // speedMetre and helpText gets no field.
    this.label2 = helpText;
    this.label3 = overheating;
    this.label4 = tyreTemperature;
    this.label5 = suspensionSettings;
  }
}
