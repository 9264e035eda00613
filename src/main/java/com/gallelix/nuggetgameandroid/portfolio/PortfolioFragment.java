/*
 * Builds and drives the portfolio screen. On view creation it inflates fragment_portfolio, looks
 * up every required child view in a fixed order, bundles them into a DetailBinding and sets the
 * initial labels, visibility and background. A later creation reuses that binding when its scroll
 * view has been detached. Data comes from four API requests (portfolio, next commission,
 * qualification, user details) started back to back in g0; their callbacks share the
 * OrderViewModel and four one-element holder arrays, and PortfolioStateBinder observes the
 * ViewModel's accountSnapshot. initData must run before c0 or g0, which dereference viewModel, and
 * T must have built binding before onRefreshData or V, which dereference binding.scroll2.
 */
package com.gallelix.nuggetgameandroid.portfolio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.AnimationBinding;
import app.ui.DetailBinding;
import app.ui.StatsBinding;
import app.ui.SummaryBinding;
import app.actions.AccountResponseHandler;
import app.actions.AppStore;
import app.actions.CommissionResultForwarder;
import app.actions.PortfolioResultForwarder;
import app.actions.QualificationResultForwarder;
import app.actions.ThemeManager;
import app.model.AccountSnapshot;
import app.model.CommissionStatus;
import app.model.Market;
import app.model.Stamp;
import app.model.User;
import app.portfolio.ui.PortfolioActionClickListener;
import app.portfolio.ui.PortfolioStateBinder;
import app.ranking.view.RankInformationView;
import app.reminder.callbacks.CombinedPortfolioCallback;
import app.reminder.callbacks.CombinedCommissionCallback;
import app.reminder.callbacks.CombinedUserCallback;
import app.reminder.callbacks.CombinedQualificationCallback;
import app.reminder.callbacks.OrderViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.gallelix.nuggetgameandroid.R;
import com.gallelix.nuggetgameandroid.main.MainActivityFragment;

import androidx.lifecycle.ViewModelProvider;
import common.util.ViewUtils;

import okhttp3.Call;

/**
 * Portfolio screen fragment whose state sits in public fields; PortfolioStateBinder and
 * PortfolioActionClickListener are both handed this fragment instance, which gives them access to
 * those fields.
 */
public class PortfolioFragment
        extends MainActivityFragment {
    /**
     * Returns a constant identifier that depends on no state, so it gives the same value before
     * and after the view exists.
     */
    @Override
    public String getScreenName() {
        return "portfolio_fragment";
    }

    /**
     * Used as both the x and the y target in onRefreshData, so a refresh scrolls to the top-left
     * corner (0, 0) of the scroll view.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in initData and handed to all four request callbacks in g0; it stays null until
     * initData runs, so c0 or g0 called earlier would throw a NullPointerException.
     */
    public OrderViewModel viewModel;

    /**
     * Rebuilt on every full inflation in T from the inflater and the R.id.container FrameLayout;
     * it is not rebuilt when T returns the cached view.
     */
    public RankInformationView layoutHelper;

    public AccountSnapshot dataHolder;

    /**
     * Holds every view from the last successful inflation and outlives V, so the next T call can
     * return its scroll view again instead of inflating. It is null until the first T call
     * completes, and a failed inflation leaves its previous value in place.
     */
    public DetailBinding binding;

    /**
     * A ViewModelProvider scoped to this fragment returns the same OrderViewModel instance for
     * repeated requests with the same owner, so the pending tasks and accountSnapshot outlive a
     * recreated view. PortfolioStateBinder is handed this fragment, which gives it access to the
     * public binding and helper fields when a snapshot arrives.
     */
    @Override
    public void initData() {
        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(OrderViewModel.class);

        // Observe the order result
        viewModel.accountSnapshot.observe(this, new PortfolioStateBinder(this));
    }

    /**
     * Requires binding to have been set by T; with DEFAULT_INDEX as both coordinates the scroll
     * animates to (0, 0) rather than jumping there.
     */
    @Override
    public void onRefreshData() {
        // Scroll to the top of the ScrollView
        binding.scroll2.smoothScrollTo(DEFAULT_INDEX, DEFAULT_INDEX);
    }


    /**
     * Returns the screen's root view, either the cached one or a freshly inflated one. The cached
     * view is reused only when binding exists and binding.scroll2 has no parent; if it is still
     * attached somewhere, a new layout is inflated and binding, layoutHelper and the click
     * listener are all replaced. On a full inflation each required view is looked up in turn, and
     * the first one not found ends the method with a NullPointerException naming its resource.
     */
    @Override
    public View T(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        // The superclass step runs first on every call, including calls that end up returning the
        // cached view.
        super.T(inflater, container, savedInstanceState);

        // The toolbar title is set before the cache check, so it is applied even when no inflation
        // happens.
        String toolbarText = getString(R.string.drawer_portfolio);
        setToolbarTitleText(toolbarText);
        if (binding != null) {
            // A view that has a parent cannot be added to another container, which is why V
            // detaches binding.scroll2. After that, this branch returns it without redoing any
            // lookup or the initial label, visibility and color setup below, so the views keep
            // whatever state was last applied to them.
            if (binding.scroll2.getParent() == null) {
                return binding.scroll2;
            }

        }

        // attachToRoot is false, so the inflated tree comes back unattached and the container only
        // supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_portfolio, container, false);
        // id always holds the resource currently being looked up in the root layout. When a lookup
        // returns null, control drops out of the nesting, either by falling through or through
        // break lookup, to the end of the method, which turns id into its resource name for the
        // error. For example, if R.id.nuggets is absent, id is R.id.nuggets when the message is
        // built.
        int id = R.id.average_price;
        TextView averagePrice = view.findViewById(id);
        // Missing views in the root layout break out here and are reported below
        lookup:
        if (averagePrice != null) {
            id = R.id.badge_pro;
            ImageView badgePro = view.findViewById(id);
            if (badgePro != null) {
                id = R.id.badge_s1;
                ImageView badgeS1 = view.findViewById(id);
                if (badgeS1 != null) {
                    id = R.id.badge_s2;
                    ImageView badgeS2 = view.findViewById(id);
                    if (badgeS2 != null) {
                        id = R.id.bonus_period_and_date;
                        TextView bonusPeriodAndDate = view.findViewById(id);
                        if (bonusPeriodAndDate != null) {
                            id = R.id.container;
                            FrameLayout container2 = view.findViewById(id);
                            if (container2 != null) {
                                id = R.id.first_container;
                                LinearLayout firstContainer = view.findViewById(id);
                                if (firstContainer != null) {
                                    id = R.id.image_joker_cards;
                                    ImageView imageJokerCards = view.findViewById(id);
                                    if (imageJokerCards != null) {
                                        id = R.id.image_qualified;
                                        ImageView imageQualified = view.findViewById(id);
                                        if (imageQualified != null) {
                                            id = R.id.image_turnover;
                                            ImageView imageTurnover = view.findViewById(id);
                                            if (imageTurnover != null) {
                                                id = R.id.joker_cards_amount;
                                                TextView jokerCardsAmount = view.findViewById(id);
                                                if (jokerCardsAmount != null) {
                                                    id = R.id.lav;
                                                    LottieAnimationView lav = view.findViewById(id);
                                                    if (lav != null) {
                                                        // The animation view is wrapped as soon as it is
                                                        // found, passed as both arguments to
                                                        // AnimationBinding, before the remaining lookups
                                                        // continue.
                                                        AnimationBinding animationBinding = new AnimationBinding(lav, lav);
                                                        id = R.id.next_bonus_container;
                                                        LinearLayout nextBonusContainer = view.findViewById(id);
                                                        if (nextBonusContainer != null) {
                                                            id = R.id.next_bonus_date;
                                                            TextView nextBonusDate = view.findViewById(id);
                                                            if (nextBonusDate != null) {
                                                                id = R.id.next_bonus_payment;
                                                                TextView nextBonusPayment = view.findViewById(id);
                                                                if (nextBonusPayment != null) {
                                                                    id = R.id.nugget_master_badge;
                                                                    ImageView nuggetMasterImage = view.findViewById(id);
                                                                    if (nuggetMasterImage != null) {
                                                                        id = R.id.nugget_master_container;
                                                                        LinearLayout nuggetMasterContainer = view.findViewById(id);
                                                                        if (nuggetMasterContainer != null) {
                                                                            id = R.id.nuggets;
                                                                            TextView nuggets = view.findViewById(id);
                                                                            if (nuggets != null) {
                                                                                id = R.id.performance;
                                                                                TextView performance = view.findViewById(id);
                                                                                if (performance != null) {
                                                                                    id = R.id.performance_arrow;
                                                                                    ImageView performanceArrow = view.findViewById(id);
                                                                                    if (performanceArrow != null) {
                                                                                        id = R.id.placement_buy;
                                                                                        // placement_buy is fetched as a plain View because
                                                                                        // its own children are looked up inside it below.
                                                                                        View placementBuy = view.findViewById(id);
                                                                                        if (placementBuy != null) {
                                                                                            // Children of placement_buy are searched within that
                                                                                            // subtree only and tracked in buyId, so id keeps
                                                                                            // pointing at placement_buy. The same child ids
                                                                                            // (date, price, quantity, title, total) occur again
                                                                                            // under placement_sell, and scoping each search to
                                                                                            // its own parent keeps the two sets apart.
                                                                                            int buyId = R.id.date;
                                                                                            TextView buyDate = placementBuy.findViewById(buyId);
                                                                                            if (buyDate != null) {
                                                                                                // The cast requires placement_buy's root to be a
                                                                                                // LinearLayout; any other type throws a
                                                                                                // ClassCastException here, after the date child was
                                                                                                // already found.
                                                                                                LinearLayout buyRoot = (LinearLayout) placementBuy;
                                                                                                buyId = R.id.price;
                                                                                                TextView buyPrice = placementBuy.findViewById(buyId);
                                                                                                if (buyPrice != null) {
                                                                                                    buyId = R.id.quantity;
                                                                                                    TextView buyQuantity = placementBuy.findViewById(buyId);
                                                                                                    if (buyQuantity != null) {
                                                                                                        buyId = R.id.quantity_and_total;
                                                                                                        LinearLayout buyQuantityAndTotal = placementBuy.findViewById(buyId);
                                                                                                        if (buyQuantityAndTotal != null) {
                                                                                                            buyId = R.id.title;
                                                                                                            TextView buyTitle = placementBuy.findViewById(buyId);
                                                                                                            if (buyTitle != null) {
                                                                                                                buyId = R.id.total;
                                                                                                                TextView buyTotal = placementBuy.findViewById(buyId);
                                                                                                                if (buyTotal != null) {
                                                                                                                    // buyRoot is passed as both the first and the third
                                                                                                                    // argument; the buy block also supplies
                                                                                                                    // quantity_and_total, which the sell block below
                                                                                                                    // does not look up.
                                                                                                                    SummaryBinding summaryBinding = new SummaryBinding(buyRoot, buyDate, buyRoot, buyPrice,
                                                                                                                            buyQuantity, buyQuantityAndTotal, buyTitle, buyTotal);
                                                                                                                    // Sell lookups begin only after the whole buy block
                                                                                                                    // and its SummaryBinding are complete.
                                                                                                                    id = R.id.placement_sell;
                                                                                                                    View placementSell = view.findViewById(id);
                                                                                                                    if (placementSell != null) {
                                                                                                                        // Same scheme as for placement_buy: sellId tracks
                                                                                                                        // the child being searched, leaving id at
                                                                                                                        // placement_sell for the outer error path.
                                                                                                                        int sellId = R.id.date;
                                                                                                                        TextView sellDate = placementSell.findViewById(sellId);
                                                                                                                        if (sellDate != null) {
                                                                                                                            // Requires placement_sell's root to be a
                                                                                                                            // LinearLayout as well, otherwise a
                                                                                                                            // ClassCastException is thrown here.
                                                                                                                            LinearLayout sellRoot = (LinearLayout) placementSell;
                                                                                                                            sellId = R.id.price;
                                                                                                                            TextView sellPrice = placementSell.findViewById(sellId);
                                                                                                                            if (sellPrice != null) {
                                                                                                                                sellId = R.id.quantity;
                                                                                                                                TextView sellQuantity = placementSell.findViewById(sellId);
                                                                                                                                if (sellQuantity != null) {
                                                                                                                                    sellId = R.id.title;
                                                                                                                                    TextView sellTitle = placementSell.findViewById(sellId);
                                                                                                                                    if (sellTitle != null) {
                                                                                                                                        sellId = R.id.total;
                                                                                                                                        TextView sellTotal = placementSell.findViewById(sellId);
                                                                                                                                        if (sellTotal != null) {
                                                                                                                                            // The sell block is bound to a StatsBinding, which
                                                                                                                                            // takes one view fewer than the buy side's
                                                                                                                                            // SummaryBinding because no quantity_and_total is
                                                                                                                                            // passed.
                                                                                                                                            StatsBinding statsBinding = new StatsBinding(sellRoot, sellDate, sellRoot, sellPrice,
                                                                                                                                                    sellQuantity, sellTitle, sellTotal);
                                                                                                                                            // Lookups return to the root layout and id is
                                                                                                                                            // updated again, so a failure from here on reports a
                                                                                                                                            // root-level resource name.
                                                                                                                                            id = R.id.qualification_container;
                                                                                                                                            LinearLayout qualificationContainer = view.findViewById(id);
                                                                                                                                            if (qualificationContainer != null) {
                                                                                                                                                id = R.id.qualification_title;
                                                                                                                                                TextView qualificationTitle = view.findViewById(id);
                                                                                                                                                if (qualificationTitle != null) {
                                                                                                                                                    id = R.id.qualified_text;
                                                                                                                                                    TextView qualifiedText = view.findViewById(id);
                                                                                                                                                    if (qualifiedText != null) {
                                                                                                                                                        id = R.id.rank;
                                                                                                                                                        TextView rank = view.findViewById(id);
                                                                                                                                                        if (rank != null) {
                                                                                                                                                            id = R.id.rank_container;
                                                                                                                                                            FrameLayout rankContainer = view.findViewById(id);
                                                                                                                                                            if (rankContainer != null) {
                                                                                                                                                                id = R.id.ribbon;
                                                                                                                                                                ImageView ribbon = view.findViewById(id);
                                                                                                                                                                if (ribbon != null) {
                                                                                                                                                                    // The cast requires the inflated root of
                                                                                                                                                                    // fragment_portfolio to be a ScrollView; it is only
                                                                                                                                                                    // reached after every earlier view was found.
                                                                                                                                                                    ScrollView scrollView = (ScrollView) view;
                                                                                                                                                                    id = R.id.total;
                                                                                                                                                                    TextView total = view.findViewById(id);
                                                                                                                                                                    if (total != null) {
                                                                                                                                                                        id = R.id.turnover_progress_bar;
                                                                                                                                                                        ProgressBar turnoverProgressBar = view.findViewById(id);
                                                                                                                                                                        if (turnoverProgressBar != null) {
                                                                                                                                                                            id = R.id.turnover_remaining;
                                                                                                                                                                            TextView turnoverRemaining = view.findViewById(id);
                                                                                                                                                                            if (turnoverRemaining != null) {
                                                                                                                                                                                id = R.id.turnover_remaining_text;
                                                                                                                                                                                TextView turnoverRemainingText = view.findViewById(id);
                                                                                                                                                                                if (turnoverRemainingText != null) {
                                                                                                                                                                                    // Every view is known to be non-null at this point.
                                                                                                                                                                                    // scrollView is passed twice, as the first argument
                                                                                                                                                                                    // and again after ribbon, and the two nested
                                                                                                                                                                                    // bindings go in the buy-then-sell order they were
                                                                                                                                                                                    // built.
                                                                                                                                                                                    binding = new DetailBinding(scrollView, averagePrice, badgePro, badgeS1,
                                                                                                                                                                                            badgeS2, bonusPeriodAndDate, container2, firstContainer, imageJokerCards,
                                                                                                                                                                                            imageQualified, imageTurnover, jokerCardsAmount, animationBinding, nextBonusContainer,
                                                                                                                                                                                            nextBonusDate, nextBonusPayment, nuggetMasterImage, nuggetMasterContainer, nuggets,
                                                                                                                                                                                            performance, performanceArrow, summaryBinding, statsBinding, qualificationContainer, qualificationTitle,
                                                                                                                                                                                            qualifiedText, rank, rankContainer,
                                                                                                                                                                                            ribbon, scrollView, total, turnoverProgressBar, turnoverRemaining,
                                                                                                                                                                                            turnoverRemainingText);


                                                                                                                                                                                    // Built from the same inflater and the
                                                                                                                                                                                    // R.id.container frame found above; like binding, it
                                                                                                                                                                                    // is replaced on each full inflation.
                                                                                                                                                                                    layoutHelper = new RankInformationView(inflater, container2);

                                                                                                                                                                                    // The listener gets the fragment itself, so a click
                                                                                                                                                                                    // on the rank container reaches whatever public
                                                                                                                                                                                    // state the fragment holds at the time of the click.
                                                                                                                                                                                    rankContainer.setOnClickListener(new PortfolioActionClickListener(this));
                                                                                                                                                                                    // The labels of the two nested bindings are filled
                                                                                                                                                                                    // from string resources once per inflation; the
                                                                                                                                                                                    // cached-view path keeps whatever text they already
                                                                                                                                                                                    // hold.
                                                                                                                                                                                    binding.summary.label4.setText(getString(R.string.last_buy));
                                                                                                                                                                                    binding.detail.label4.setText(getString(R.string.last_sell));

                                                                                                                                                                                    // Both placement blocks start GONE, so in a freshly
                                                                                                                                                                                    // inflated view they take no layout space.
                                                                                                                                                                                    binding.summary.root.setVisibility(View.GONE);
                                                                                                                                                                                    binding.detail.root.setVisibility(View.GONE);

                                                                                                                                                                                    // INVISIBLE, unlike GONE, hides the frame while
                                                                                                                                                                                    // keeping its space in the layout.
                                                                                                                                                                                    binding.frame.setVisibility(View.INVISIBLE);

                                                                                                                                                                                    // The card color is read from ThemeManager at
                                                                                                                                                                                    // inflation time; a view returned from the cache
                                                                                                                                                                                    // keeps the color it was given when it was inflated.
                                                                                                                                                                                    binding.scroll.setBackgroundColor(ThemeManager.INSTANCE.cardColor);

                                                                                                                                                                                    // Returns the same view that the cache check at the
                                                                                                                                                                                    // start of T inspects and that V detaches.
                                                                                                                                                                                    return binding.scroll2;
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            // Reached when placement_sell and all its children
                                                                                                                                            // were found but a later root-level view, from
                                                                                                                                            // qualification_container to
                                                                                                                                            // turnover_remaining_text, was not. Breaking out
                                                                                                                                            // skips both child-level errors, so the message
                                                                                                                                            // names that root-level id.
                                                                                                                                            break lookup;
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }

                                                                                                                        // A view inside placement_sell is missing
                                                                                                                        String missingSellId = placementSell.getResources().getResourceName(sellId);
                                                                                                                        // sellId names the child not found inside
                                                                                                                        // placement_sell, resolved through that view's own
                                                                                                                        // resources; for example, an absent price child
                                                                                                                        // reports the price resource name.
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(missingSellId));
                                                                                                                    }
                                                                                                                    // Reached only when placement_sell itself is not
                                                                                                                    // found, since every branch inside the non-null case
                                                                                                                    // returns, breaks or throws; id is
                                                                                                                    // R.id.placement_sell at this point.
                                                                                                                    break lookup;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }

                                                                                            // A view inside placement_buy is missing
                                                                                            String missingBuyId = placementBuy.getResources().getResourceName(buyId);
                                                                                            // Covers an absent child of placement_buy, from date
                                                                                            // through total, reported through buyId. An absent
                                                                                            // placement_buy itself does not come here; it falls
                                                                                            // past this block to the root-level error with id
                                                                                            // still R.id.placement_buy.
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(missingBuyId));
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Handles every root-level miss: either the nested ifs fell through or a break lookup
        // jumped here, and in both cases id is the last resource searched for.
        String missingId = view.getResources().getResourceName(id);

        // Inflation fails outright rather than returning a partial binding, so binding keeps its
        // previous value, or stays null on the first call.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Detaches binding.scroll2 from its parent before the superclass step, so the next T call
     * finds it parentless and can take the cached-view branch; binding must be non-null here.
     */
    @Override
    public void V() {
        // ViewUtils is given the scroll view itself, so the cached binding and all its views stay
        // referenced by this fragment after detaching.
        ViewUtils.removeFromParent(binding.scroll2);

        super.V();
    }

    /**
     * Pending requests are cancelled before the superclass step runs; viewModel must already
     * exist, so initData has to have run first.
     */
    @Override
    public void c0() {
        // Cancel pending tasks
        viewModel.cancelPendingTasks();
        super.c0();
    }

    /**
     * Starts four requests whose callbacks coordinate through shared one-element arrays. Every
     * callback gets the same viewModel and the same four arrays, with a different array leading
     * each argument list: marketHolder for the portfolio callback, stampsHolder for commission,
     * commissionHolder for qualification and userHolder for user details. Since arrays are
     * objects, a value one callback stores in a slot is visible to the other three. No order
     * between the requests is imposed; all four are issued one after another without waiting.
     */
    @Override
    public void g0() {
        // The superclass step runs before any cancellation or new request.
        super.g0();

        // Cancel pending tasks before making new requests
        viewModel.cancelPendingTasks();

        // Holders for the individual results
        Market[] marketHolder = new Market[1];
        // Each array has length 1 and its slot starts as null. A new set is created on each call,
        // so callbacks from an earlier call keep their own older arrays and never see this call's
        // slots.
        User[] userHolder = new User[1];
        Stamp[] stampsHolder = new Stamp[1];
        CommissionStatus[] commissionHolder = new CommissionStatus[1];
        // Trigger the calls to fetch data
        AppStore appStore = AppStore.INSTANCE;

        // First call: getPortfolio
        CombinedPortfolioCallback portfolioCallback = new CombinedPortfolioCallback(viewModel, marketHolder, userHolder, stampsHolder, commissionHolder);
        // The forwarder wraps the AppStore and the combined callback; the okhttp3 Call taken from
        // the returned object goes into viewModel.pendingTasks, where cancelPendingTasks in c0 and
        // in the next g0 call can reach it.
        Call portfolioTask = appStore.api.getPortfolio(new PortfolioResultForwarder(appStore, portfolioCallback)).b;
        viewModel.pendingTasks.add(portfolioTask);

        // Second call: getCommissionNext
        CombinedCommissionCallback commissionCallback = new CombinedCommissionCallback(viewModel, stampsHolder, marketHolder, userHolder, commissionHolder);
        // Same pattern as the portfolio request; only the forwarder type and the callback's
        // argument order differ.
        Call commissionTask = appStore.api.getCommissionNext(new CommissionResultForwarder(appStore, commissionCallback)).b;
        viewModel.pendingTasks.add(commissionTask);

        // Third call: getQualification
        CombinedQualificationCallback qualificationCallback = new CombinedQualificationCallback(viewModel, commissionHolder, marketHolder, userHolder, stampsHolder);
        // Same pattern again, with commissionHolder leading the qualification callback's arrays.
        Call qualificationTask = appStore.api.getQualification(new QualificationResultForwarder(appStore, qualificationCallback)).b;
        viewModel.pendingTasks.add(qualificationTask);

        // Fourth call: getUserDetails
        CombinedUserCallback userCallback = new CombinedUserCallback(viewModel, userHolder, marketHolder, stampsHolder, commissionHolder);
        // The user request is wrapped by AccountResponseHandler instead of a result forwarder, but
        // its Call is recorded the same way, so each call of this method adds four more Calls to
        // pendingTasks.
        Call userTask = appStore.api.getUserDetails(new AccountResponseHandler(appStore, userCallback)).b;
        viewModel.pendingTasks.add(userTask);
    }
}
