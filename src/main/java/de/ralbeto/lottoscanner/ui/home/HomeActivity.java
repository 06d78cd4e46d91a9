/*
 * Home screen with a pager of lottery drawing pages, a row of page-indicator boxes and a scan
 * area. initViews wires the pager to a DrawingsAdapter, opens on the L6 page, sizes the indicator
 * row to the page count and keeps its highlight in step with the selected page. A one-time layout
 * pass freezes the weighted heights of the scan area and the numbers area to pixels so the scan
 * animation can grow the scan area upward to the full content height while fading the buttons. The
 * scan screen opens when that animation ends, and the reverse animation runs on resume if the
 * buttons are still faded.
 */
package de.ralbeto.lottoscanner.ui.home;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import de.ralbeto.lottokitng.generated.LottoKit;
import de.ralbeto.lottoscanner.LottoScannerActivity;
import de.ralbeto.lottoscanner.components.config.CleverTapTracker;
import de.ralbeto.lottoscanner.helper.Helper;
import de.ralbeto.lottoscanner.ui.info.InfoActivity;
import de.ralbeto.lottoscanner.ui.result.ResultActivity;
import de.ralbeto.lottoscanner.ui.scan.BarcodeScanActivity;

import eu.ralbeto.appkit.components.compnentManager.FKM;
import eu.ralbeto.appkit.helper.FKHelper;
import eu.ralbeto.lottoscanner.R;

public class HomeActivity extends LottoScannerActivity {
    /**
     * Height and y of the scan area captured in the first layout pass; the animation interpolates
     * from these.
     */
    private int scanLayoutHeight;
    private float scanLayoutY;
    private LinearLayout pageState;
    private LinearLayout drawingNumbersLayout;
    private FrameLayout scanLayout;
    private FrameLayout scanButtonLayout;
    /**
     * Display height minus the status bar; the scan area's height when the animation reaches 1.
     */
    private int maxContentHeight;
    private View infoButton;

    private DrawingsAdapter adapter = null;
    /**
     * Non-null while a scan animation runs; startScanAnimation ignores calls until it is cleared.
     */
    private ValueAnimator anim = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        initViews();
    }

    @Override
    protected String getViewName() {
        return "Home";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is set only in initViews; the refresh rebuilds pages and the indicator count in
        // case the promotion condition changed.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            updatePageStateList();
        }
        // A faded scan button means the grow animation ran before leaving; running it back from 1
        // to 0 restores the layout.
        if (scanButtonLayout.getAlpha() < 0.99f) {
            startScanAnimation(1.0f, 0.0f, null);
        }
    }

    private void initViews() {
        drawingNumbersLayout = findViewById(R.id.drawing_numbers_layout);
        scanButtonLayout = findViewById(R.id.scanButtonLayout);
        scanLayout = findViewById(R.id.scanLayout);
        scanLayout.setOnClickListener(v -> {
            CleverTapTracker.INSTANCE.trackEvent("Start scan");

            Runnable run = () -> {
                startActivity(new Intent(this, BarcodeScanActivity.class));
                overridePendingTransition(R.anim.no_animation, R.anim.no_animation);
            };

            // The scan screen is started only after the scan area has grown to full height.
            startScanAnimation(0.0f, 1.0f, run);
        });

        infoButton = findViewById(R.id.info_button);
        infoButton.setOnClickListener(v -> {
            startActivity(new Intent(this, InfoActivity.class));
            overridePendingTransition(R.anim.in_bottom_top, R.anim.no_animation_300ms);
        });

        View infoIndicator = findViewById(R.id.info_indicator);
        // The info indicator is shown only when the adapter also shows a promotion page.
        infoIndicator.setVisibility(Helper.isCleverLottoInstalled(this) ? View.INVISIBLE : View.VISIBLE);

        ViewPager pager= findViewById(R.id.view_pager);
        adapter= new DrawingsAdapter(getSupportFragmentManager(), this);
        pager.setAdapter(adapter);
        // Ten exceeds the at most six pages, so all pages stay alive while swiping.
        pager.setOffscreenPageLimit(10);
        // A negative margin draws neighbouring pages closer, so parts of them show beside the
        // current one.
        pager.setPageMargin(FKHelper.DPtoPixels(-50.0f, getResources()));
        // Set before the page listener is added, so the initial highlight is applied by hand
        // below.
        pager.setCurrentItem(adapter.getPositionOfL6());

        pageState = findViewById(R.id.page_state);

        updatePageStateList();

        pageState.setOnTouchListener(new OnPagerStateTouchListener(this, pager, pageState));

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Clears every box before highlighting the selected one, so exactly one box is
                // highlighted.
                for(int i = 0; i < pageState.getChildCount(); i++) {
                    pageState.getChildAt(i).setBackgroundResource(R.color.pager_unselected);
                }
                pageState.getChildAt(position).setBackgroundResource(R.color.pager_selected);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        pageState.getChildAt(pager.getCurrentItem()).setBackgroundResource(R.color.pager_selected);

        View jump = findViewById(R.id.jump);
        if (FKM.getConfig().isDebug()) {
            jump.setVisibility(View.VISIBLE);
            jump.setOnClickListener(v -> {
                Intent intent = new Intent(this, ResultActivity.class);
                intent.putExtra("Ticket", LottoKit.jsonConverter().fromTicketBundle(Helper.createRandomTicket()).dump());
                startActivity(intent);
            });
        } else {
            jump.setVisibility(View.GONE);
        }

        scanLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the heights are captured only in the first layout pass.
                scanLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                scanLayoutHeight = scanLayout.getHeight();
                scanLayoutY = scanLayout.getY();

                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)scanLayout.getLayoutParams();
                // Weight 0 with a fixed height stops the layout from redistributing space while
                // the animation changes the scan area's height.
                p.weight = 0;
                p.height = scanLayoutHeight;
                scanLayout.setLayoutParams(p);

                p = (LinearLayout.LayoutParams)drawingNumbersLayout.getLayoutParams();
                p.weight = 0;
                p.height = drawingNumbersLayout.getHeight();
                drawingNumbersLayout.setLayoutParams(p);
            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        maxContentHeight = p.y - Helper.getStatusBarHeight(this);
    }

    /**
     * Adds or removes indicator boxes at the end until their count equals the adapter's page
     * count.
     */
    private void updatePageStateList() {
        int childs = pageState.getChildCount();
        int adapterCount = adapter.getCount();
        if (childs < adapterCount) {
            for (int i = childs; i < adapterCount; i++) {
                // Attaching to the parent adds one box per iteration.
                getLayoutInflater().inflate(R.layout.pager_state, pageState, true);
            }
        } else if (childs > adapterCount) {
            pageState.removeViews(adapterCount, childs - adapterCount);
        }
    }

    /**
     * Maps a tap on the centred row of indicator boxes to a pager page.
     */
    private class OnPagerStateTouchListener implements View.OnTouchListener {
        private ViewPager viewPager;
        private LinearLayout touchLayout;
        private int widthOfBox;
        private int marginOfBox;

        OnPagerStateTouchListener(Context context, ViewPager viewPager, LinearLayout touchLayout) {
            this.viewPager = viewPager;
            this.touchLayout = touchLayout;
            widthOfBox = context.getResources().getDimensionPixelSize(R.dimen.pagerStateWidth);
            marginOfBox = context.getResources().getDimensionPixelSize(R.dimen.pagerStateMargin);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int count = viewPager.getAdapter().getCount();
            // Returning false with no pages leaves the touch unconsumed.
            if (count == 0) {
                return false;
            }
            int x = (int)event.getX();
            int touchLayoutWidth = touchLayout.getWidth();
            int totalWidth = count * (widthOfBox + (marginOfBox * 2));
            // Left edge of the centred boxes. Example: box 10, margin 4, six pages give total 108;
            // with width 300, start is 96, and a tap at x 130 gives (130 - 96) / 18 = 1.
            int startX = (touchLayoutWidth/2)-(totalWidth/2);
            if (x >= startX && x <= totalWidth + startX ) {
                // each box occupies its width plus the margin on both sides
                int position = (x - startX) / (widthOfBox + (marginOfBox * 2));
                viewPager.setCurrentItem(position);
            }
            // Touches inside the row are consumed even when they fall outside the boxes.
            return true;
        }
    }

    private void startScanAnimation(float animFrom, float animTo, Runnable runAfterAnim) {
        // A second tap during a running animation is dropped, so the scan screen is not started
        // twice.
        if (anim != null) {
            return;
        }
        anim = ValueAnimator.ofFloat(animFrom, animTo);
        anim.addUpdateListener(scanButtonAnimation);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (runAfterAnim != null) {
                    runAfterAnim.run();
                }
                // Cleared after the follow-up action so the next call can animate again.
                anim = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        anim.setDuration(250);
        anim.start();
    }

    ValueAnimator.AnimatorUpdateListener scanButtonAnimation = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) (animation.getAnimatedValue());

            // Example: height 400, max 1800 and value 0.5 give 400 + 1400 * 0.5 = 1100.
            scanLayout.getLayoutParams().height = (int) (scanLayoutHeight + ((maxContentHeight - scanLayoutHeight) * value));
            scanLayout.setLayoutParams(scanLayout.getLayoutParams());
            // Moving up by the added height keeps the bottom edge fixed, so the scan area grows
            // upward.
            scanLayout.setY(scanLayoutY + scanLayoutHeight - scanLayout.getLayoutParams().height);

            // Places the numbers area at minus the added height, so it sits at 0 at value 0 and
            // slides up by exactly as much as the scan area grows.
            drawingNumbersLayout.setY(scanLayoutHeight - scanLayout.getLayoutParams().height);

            // The scan button and info button fade out as the area grows and back in when it
            // shrinks.
            scanButtonLayout.setAlpha(1 - value);
            infoButton.setAlpha(1 - value);
        }
    };
}
