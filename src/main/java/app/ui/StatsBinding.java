package app.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class StatsBinding {
  public final LinearLayout root;

  public final TextView textDate;

  public final TextView textPrice;

  public final TextView textQuantity;

  public final TextView textLabel;

  public final TextView textTotal;

  /**
   * textDate is speedMetre and textPrice is helpText, the third argument.
   */
  public StatsBinding(LinearLayout root, TextView speedMetre, LinearLayout temperature, TextView helpText, TextView overheating, TextView tyreTemperature, TextView suspensionSettings) {
    this.root = root;
    this.textDate = speedMetre;
    this.textPrice = helpText;
    this.textQuantity = overheating;
    this.textLabel = tyreTemperature;
    this.textTotal = suspensionSettings;
  }
}
