/*
 * Provides the screen for entering one buy or sell order. onCreate picks the side from the
 * "fragment_type" argument, and the switches in onCreateView and updatePriceDisplay branch on it,
 * so onCreate must run first. initData subscribes observers to the activity-wide AccountViewModel,
 * which this fragment shares with GameFragment, and onCreateView wires the quantity and price
 * pickers to listener objects that hold this fragment. updatePriceDisplay enables the confirm
 * button and shows the total with brokerage. showOrderPlacedToast resets the inputs, reloads
 * account and placement data, and plays a sound and shows a toast.
 */
package com.gallelix.nuggetgameandroid.main;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiCall;
import app.main.support.CurrencyFormatter;
import app.game.listeners.BuySellEditorActionListener;
import app.game.listeners.BuySellHideCallback;
import app.game.listeners.ConfirmOrderClickListener;
import app.game.listeners.EditorDoneListener;
import app.game.listeners.PercentageConsumer;
import app.game.listeners.PlayerCompletionListener;
import app.game.listeners.PriceChangeListener;
import app.game.listeners.PriceFocusListener;
import app.game.listeners.QuantityChangeListener;
import app.game.listeners.QuantityFocusListener;
import app.game.listeners.QuoteConsumer;
import app.game.listeners.StartingValueObserver;
import app.game.listeners.ValueSelectedObserver;
import app.model.LabeledCount;
import app.model.OrderEntry;
import app.actions.ThemeManager;
import app.reminder.callbacks.AccountViewModel;
import app.reminder.callbacks.PlacementsViewModel;

import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.views.DecreaseIncreaseNumberPickerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.math.BigDecimal;
import java.math.RoundingMode;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class BuySellFragment extends MainActivityFragment {


    public static final int defaultType = 0;

    public View rootView;

    public TextView priceText;
    public TextView brokerageText;
    public DecreaseIncreaseNumberPickerView quantityPicker;
    public DecreaseIncreaseNumberPickerView pricePicker;
    public View buyButton;
    public ImageView ribbon;
    public AccountViewModel viewModel;

    /**
     * Stays null until set from outside this class; while it is null, updatePriceDisplay keeps the
     * confirm button disabled.
     */
    public String brokerageLabel;
    public ApiCall<LabeledCount> items;

    /**
     * Set once in onCreate and read by every BUY/SELL switch in this class.
     */
    public OrderEntry.Side type;
    public PlacementsViewModel orderViewModel;

    @Override
    public void initData() {


        // Both view models are scoped to the activity, so other fragments of the same activity get
        // these same instances and see the same LiveData values.
        orderViewModel = new ViewModelProvider(getActivity()).get(PlacementsViewModel.class);
        viewModel = new ViewModelProvider(getActivity()).get(AccountViewModel.class);
        // Passing the fragment as lifecycle owner means these observers only get values while it
        // is at least started, and are removed when it is destroyed.
        viewModel.orderEntry.observe(BuySellFragment.this, new ValueSelectedObserver(BuySellFragment.this));
        viewModel.nuggetPrice.observe(BuySellFragment.this, new StartingValueObserver(BuySellFragment.this));
        viewModel.brokerageFee.observe(BuySellFragment.this, new PercentageConsumer(BuySellFragment.this));
        viewModel.orderPrefills.observe(BuySellFragment.this, new QuoteConsumer(BuySellFragment.this));


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //retrieve the arguments
        Bundle bundle = this.getArguments();

        // The int is used as an ordinal into OrderEntry.Side, so the constant order of that enum
        // matters: 0 gives the first constant and 1 the second. A missing key reads as 0, a null
        // bundle throws NullPointerException, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        type = OrderEntry.Side.values()[bundle.getInt("fragment_type")];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Reuse the existing view while it is detached
        if (rootView != null && rootView.getParent() == null) {
            return rootView;
        }

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_buy_sell, container, false);

        this.buyButton = rootView.findViewById(R.id.buy);
        // Starts disabled; only updatePriceDisplay turns it on, once quantity, price and brokerage
        // label are all present.
        this.buyButton.setEnabled(false);
        // Both text views are looked up inside the button view, so they are its children and take
        // its enabled look.
        this.priceText = buyButton.findViewById(R.id.buy_price);
        this.brokerageText = buyButton.findViewById(R.id.buy_brokerage);


        this.quantityPicker = rootView.findViewById(R.id.quantity);
        this.pricePicker = rootView.findViewById(R.id.price);


        this.priceText.setEnabled(false);
        this.brokerageText.setVisibility(View.GONE);

        ribbon = rootView.findViewById(R.id.ribbon);


        // Every listener gets this fragment so it can reach the public pickers, view models and
        // helper methods below.
        pricePicker.setOnValueChangeListener(new PriceChangeListener(this));
        quantityPicker.setOnValueChangeListener(new QuantityChangeListener(this));


        this.pricePicker.setOnFocusChangeListener(new PriceFocusListener(this));


        this.quantityPicker.setOnFocusChangeListener(new QuantityFocusListener(this));


        this.pricePicker.setOnBackPressedListener(new BuySellHideCallback(this));


        this.quantityPicker.setOnBackPressedListener(new BuySellHideCallback(this));


        this.pricePicker.setOnEditorActionListener(new BuySellEditorActionListener(this));

        quantityPicker.setOnEditorActionListener(new EditorDoneListener(this));

        buyButton.setOnClickListener(new ConfirmOrderClickListener(this));


        // type is already set here because onCreate runs before onCreateView; BUY takes its
        // colours from the theme, while SELL uses fixed gray colours and ripples.
        switch (type) {
            case BUY:
                priceText.setText(getString(R.string.buy));
                pricePicker.setNumberBackgroundColor(ThemeManager.INSTANCE.hintColor);
                quantityPicker.setNumberBackgroundColor(ThemeManager.INSTANCE.hintColor);


                pricePicker.setDecreaseBackgroundResource(ThemeManager.INSTANCE.buttonLeftRipple);
                quantityPicker.setDecreaseBackgroundResource(ThemeManager.INSTANCE.buttonLeftRipple);


                pricePicker.setIncreaseBackgroundResource(ThemeManager.INSTANCE.buttonRightRipple);
                quantityPicker.setIncreaseBackgroundResource(ThemeManager.INSTANCE.buttonRightRipple);


                break;
            case SELL:
                priceText.setText(getString(R.string.sell));
                pricePicker.setNumberBackgroundColor(getContext().getColor(R.color.light_gray));
                quantityPicker.setNumberBackgroundColor(getContext().getColor(R.color.light_gray));
                pricePicker.setDecreaseBackgroundResource(R.drawable.rc_button_left_gray_ripple);
                quantityPicker.setDecreaseBackgroundResource(R.drawable.rc_button_left_gray_ripple);
                pricePicker.setIncreaseBackgroundResource(R.drawable.rc_button_right_gray_ripple);
                quantityPicker.setIncreaseBackgroundResource(R.drawable.rc_button_right_gray_ripple);
                break;
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Detaching the view here lets the reuse check at the top of onCreateView return the same
        // view instead of inflating a new one.
        common.util.ViewUtils.removeFromParent(rootView);
        super.onDestroyView();

    }


    @Override
    public void onPause() {
        // Clearing focus on pause lets the pickers' focus listeners run before the screen goes
        // away.
        quantityPicker.clearFocus();
        pricePicker.clearFocus();
        super.onPause();

    }


    /**
     * If the focused picker holds a value and the other is empty, focus moves to the other
     * picker's edit text. Otherwise a HIDE entry is posted to the shared orderEntry, which
     * ValueSelectedObserver here and NumberPickerStateObserver in GameFragment observe. Example:
     * quantity 5 entered and price empty moves focus to price; with both filled, input is hidden.
     */
    public final void handleInputFocus(final DecreaseIncreaseNumberPickerView focused, final DecreaseIncreaseNumberPickerView partialInput) {
        focused.clearFocus();

        // Move on to the other picker while it is still empty, otherwise hide the input
        if (focused.getValue() != null && partialInput.getValue() == null) {
            partialInput.getEdittext().requestFocus();
        } else {
            viewModel.orderEntry.setValue(new OrderEntry(OrderEntry.InputAction.HIDE));
        }
    }

    /**
     * quantity and price must be non-null. toPlainString writes them without exponent notation, so
     * a BigDecimal of 1E+3 is logged as "1000".
     */
    public final void logOrderEvent(String event, BigDecimal quantity, BigDecimal price) {
        Bundle params = new Bundle();
        params.putString("quantity", quantity.toPlainString());
        params.putString("price", price.toPlainString());


        FirebaseAnalytics.getInstance(getActivity()).a_4.c(null, event, params, false, true, null);

    }

    public final void updatePriceDisplay() {
        final BigDecimal quantity = quantityPicker.getValue();
        final BigDecimal price = pricePicker.getValue();

        // Each step short-circuits, so multiply is only reached when both values exist. A zero
        // product also disables the button: quantity 10 with price 0 gives 0.
        boolean isEnabled = quantity != null && price != null;
        isEnabled = isEnabled && brokerageLabel != null;
        isEnabled = isEnabled && quantity.multiply(price).compareTo(BigDecimal.ZERO) != 0;


        this.buyButton.setEnabled(isEnabled);
        this.priceText.setEnabled(isEnabled);

        if (isEnabled) {
            // Example with quantity 10 and price 2.5 and a formatter amount of 0.01: the subtotal
            // is 25 and the fee 0.25, so BUY shows 25.25 and SELL shows 24.75.
            final BigDecimal subTotal = quantity.multiply(price);

            brokerageText.setVisibility(View.VISIBLE);
            switch (type) {
                case BUY:
                    // The same rate is applied on both sides. A buyer pays it on top of the
                    // subtotal, and a seller receives the subtotal minus it.
                    final BigDecimal fees = subTotal.multiply(CurrencyFormatter.instance.amount);
                    final BigDecimal plusFees = subTotal.add(fees);
                    // The amount is kept exact in BigDecimal and rounded half-up only when it is
                    // formatted for display.
                    String buyOrdInfo = CurrencyFormatter.instance.formatDecimalRounded(plusFees, RoundingMode.HALF_UP);
                    priceText.setText(getString(R.string.buy_price, buyOrdInfo));
                    brokerageText.setText(getString(R.string.s_brokerage_considered, this.brokerageLabel));
                    break;
                case SELL:
                    final BigDecimal fees1 = subTotal.multiply(CurrencyFormatter.instance.amount);
                    final BigDecimal minusFees = subTotal.subtract(fees1);
                    String sellOrdInfo = CurrencyFormatter.instance.formatDecimalRounded(minusFees, RoundingMode.HALF_UP);
                    priceText.setText(getString(R.string.sell_price, sellOrdInfo));
                    brokerageText.setText(getString(R.string.s_brokerage_considered, this.brokerageLabel));
                    break;
            }


        } else {
            // With no valid order, the button falls back to its plain side label and the brokerage
            // line is hidden.
            switch (type) {
                case BUY:
                    priceText.setText(getString(R.string.buy));
                    break;
                case SELL:
                    priceText.setText(getString(R.string.sell));
                    break;
            }

            brokerageText.setVisibility(View.GONE);
        }
    }

    public final void showOrderPlacedToast() {
        // Clears both pickers, hides the input and keyboard, then reloads account data and
        // placements so balances and the order list show the new order.
        this.buyButton.setEnabled(true);

        quantityPicker.setValue(null);
        pricePicker.setValue(null);
        this.quantityPicker.clearFocus();
        this.pricePicker.clearFocus();
        viewModel.orderEntry.setValue(new OrderEntry(OrderEntry.InputAction.HIDE));
        common.util.ViewUtils.hideKeyboard(getActivity());
        viewModel.loadAccountData();
        orderViewModel.loadPlacements();
        // Plays the success sound; PlayerCompletionListener.INSTANCE is attached to handle the end
        // of playback.
        MediaPlayer mp = MediaPlayer.create(getActivity(), R.raw.buy_sell_success);
        mp.start();
        mp.setOnCompletionListener(PlayerCompletionListener.INSTANCE);

        // Success toast built from the fancy toast layout
        FragmentActivity activity = getActivity();
        String message = getString(R.string.order_has_been_placed);
        Toast toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_LONG);
        // Inflated with no parent because the view is handed to Toast.setView rather than added to
        // this fragment's layout.
        View toastView = LayoutInflater.from(activity).inflate(R.layout.fancytoast_layout, null, false);
        TextView toastText = toastView.findViewById(R.id.toast_text);
        LinearLayout toastType = toastView.findViewById(R.id.toast_type);
        ImageView toastIcon = toastView.findViewById(R.id.toast_icon);
        ImageView toastImage = toastView.findViewById(R.id.imageView4);
        toastText.setText(message);
        // The layout's extra image is hidden, and the success background and check icon mark the
        // toast as a success.
        toastImage.setVisibility(View.GONE);
        toastType.setBackgroundResource(R.drawable.success_shape);
        toastIcon.setImageResource(R.drawable.ic_check_black_24dp);
        toast.setView(toastView);
        toast.show();

    }

    @Override
    public String getScreenName() {
        return "BuySellFragment";
    }


}
