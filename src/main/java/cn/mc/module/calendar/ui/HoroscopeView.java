/*
 * Displays a daily horoscope card inside a LinearLayout. init inflates the layout, binds every
 * child view and installs an adapter whose rows each show a title, a five-icon score strip and a
 * labelled text, starting with placeholder rows. setHoroscope replaces those rows and the
 * interpretation text from a HoroscopeBean, and wires a card click to the details callback.
 * setLoginStatus and setHoroscopeWay switch which areas are visible. User actions are reported
 * only through the OnViewClickListener given to setOnViewClickListener; with none set, taps do
 * nothing.
 */
package cn.mc.module.calendar.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mc.module.calendar.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.bean.HoroscopeBean;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.LunarCalendar;
import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.glide.ImageGlideUtils;
import com.elrolia.basic.utils.json.GsonUtils;
import com.elrolia.basic.views.CustomBottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 星座控件
 *
 */
public class HoroscopeView extends LinearLayout {
    /**
     * Number of icons in each row's score strip; a score above it still lights at most this many
     * icons.
     */
    private static final int MAX_SCORE = 5;
    private static final String DEFAULT_DESC = "无";
    /**
     * Row titles. TITLE2_STRINGS holds the second label for the same row index, so index 0 pairs
     * the first score category with the first extra-info label, and setHoroscope fills both in
     * this same order.
     */
    private static final String[] TITLE_STRINGS = {"综合运势", "爱情运势", "理财投资", "工作状况"};
    private static final String[] TITLE2_STRINGS = {"健康指数:", "幸运颜色:", "速配星座:", "幸运数字:"};
    /**
     * Placeholder rows with score 0 (all icons dark) and DEFAULT_DESC, shown from init until
     * setHoroscope supplies data.
     */
    private static final List<HoroscopeItemBean> DEFAULT_ITEMS = Arrays.asList(
            new HoroscopeItemBean(TITLE_STRINGS[0], 0, TITLE2_STRINGS[0], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[1], 0, TITLE2_STRINGS[1], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[2], 0, TITLE2_STRINGS[2], DEFAULT_DESC),
            new HoroscopeItemBean(TITLE_STRINGS[3], 0, TITLE2_STRINGS[3], DEFAULT_DESC));

    private OnViewClickListener mViewClickListener;
    private BaseQuickAdapter<HoroscopeItemBean, BaseViewHolder> mAdapter;
    private TextView mHoroscopeInterpretation, mBtnText, mTips, mBirthConstellation;
    private ImageView mImageNext, mUserImg;
    private LinearLayout mInfoArea, mUserInfoArea, mBirthInfoArea;
    private RelativeLayout mHoroscopeContent;
    private TextView mUserName, mUserModifyBirthday, mUserBirthday;

    /**
     * This constructor calls init, like the AttributeSet constructor, so the layout and mAdapter
     * are built before any setter is used.
     */
    public HoroscopeView(Context context) {
        super(context);
        init(context);
    }

    public HoroscopeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        // Inflates with attachToRoot true, so the returned view is this HoroscopeView itself and
        // the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.calendar_horoscope_view, this, true);
        mInfoArea = view.findViewById(R.id.info_area);
        mHoroscopeContent = view.findViewById(R.id.horoscope_content);
        mTips = view.findViewById(R.id.tv_horoscope_tips);
        mImageNext = view.findViewById(R.id.img_next);
        mUserInfoArea = view.findViewById(R.id.login_info_area);
        mBirthInfoArea = view.findViewById(R.id.ll_birth_area);
        mUserImg = view.findViewById(R.id.user_img);
        mUserName = view.findViewById(R.id.user_name);
        mUserModifyBirthday = view.findViewById(R.id.user_modify);
        mUserBirthday = view.findViewById(R.id.user_birthday);
        mHoroscopeInterpretation = view.findViewById(R.id.horoscope_interpretation);
        mBirthConstellation = view.findViewById(R.id.tv_birth_constellation);
        mBtnText = view.findViewById(R.id.tv_horoscope_btn_text);
        RecyclerView horoscopeList = view.findViewById(R.id.calendar_horoscope_area);
        horoscopeList.setLayoutManager(new LinearLayoutManager(context));
        // Together with onItemTouchListener, which intercepts every gesture, this passes touches
        // on the list to mHoroscopeContent instead of to the row views. When mHoroscopeContent
        // consumes them, the list's own scrolling is skipped, so a tap on any row acts as a tap on
        // the card and its click listener.
        horoscopeList.setOnTouchListener((v, event) -> mHoroscopeContent.onTouchEvent(event));
        horoscopeList.addOnItemTouchListener(onItemTouchListener);

        // Each row builds a fresh horizontal inner adapter on every bind. The inner strip is made
        // non-clickable and non-focusable so it does not take taps meant for the card.
        mAdapter = new BaseQuickAdapter<HoroscopeItemBean, BaseViewHolder>(R.layout.calendar_item_horoscope) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, HoroscopeItemBean item) {
                helper.setText(R.id.horoscope_title, item.title);
                helper.setText(R.id.horoscope_title2, item.title2);
                helper.setText(R.id.horoscope_desc, item.desc);
                RecyclerView horoscopeScore = helper.getView(R.id.horoscope_score);
                horoscopeScore.setClickable(false);
                horoscopeScore.setFocusable(false);
                horoscopeScore.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

                // Turns the score into MAX_SCORE flags, lit for positions up to the score. A score
                // of 3 gives true,true,true,false,false; 0 or a negative score gives all false; 7
                // gives all true, because the loop stops at MAX_SCORE.
                int temp = item.score;
                List<Boolean> scoreList = new ArrayList<>(MAX_SCORE);
                for (int i = 1; i <= MAX_SCORE; i++) {
                    if (temp == 0 || i > temp) {
                        scoreList.add(false);
                    } else if (i <= temp) {
                        scoreList.add(true);
                    } else {
                        scoreList.add(false);
                    }
                }
                horoscopeScore.setAdapter(new BaseQuickAdapter<Boolean, BaseViewHolder>(R.layout.calendar_item_horoscope_score, scoreList) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder helper, Boolean item) {
                        helper.setImageResource(R.id.horoscope_score_img, item ?
                                R.drawable.calendar_score_light : R.drawable.calendar_score_dark);
                    }
                });
            }
        };
        horoscopeList.setAdapter(mAdapter);
        mAdapter.setNewData(DEFAULT_ITEMS);
    }

    /**
     * Returning true from onInterceptTouchEvent makes the RecyclerView route every event of a
     * gesture here. The empty onTouchEvent then drops them, so row children never receive touches.
     */
    RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            return true;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    /**
     * Hands the list to a CustomBottomSheetBehavior when the given view's layout params are
     * CoordinatorLayout params carrying that behavior; otherwise it does nothing.
     */
    private void setScrollable(View view, RecyclerView list) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (behavior != null && behavior instanceof CustomBottomSheetBehavior) {
                CustomBottomSheetBehavior sheetBehavior = ((CustomBottomSheetBehavior) behavior);
                sheetBehavior.setNestedScrollingChildRef(list);
            }
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.mViewClickListener = onViewClickListener;
    }

    /**
     * A null argument leaves the current rows, text and click handler untouched.
     */
    public void setHoroscope(HoroscopeBean data) {
        if (data == null) {
            return;
        }
        LogUtils.e(GsonUtils.toJson(data));
        mHoroscopeInterpretation.setText(data.get星运解读());//星运解读
        mBirthConstellation.setText(data.getConstellationName());//本命星座
        List<HoroscopeItemBean> items = new ArrayList<>(4);
        // An empty score string becomes 0 and an empty text becomes DEFAULT_DESC. A non-empty
        // score that is not a plain integer makes Integer.parseInt throw NumberFormatException. In
        // that case the interpretation and constellation texts are already updated, but the old
        // rows stay.
        items.add(new HoroscopeItemBean(TITLE_STRINGS[0], Integer.parseInt(TextUtils.isEmpty(data.get综合运势()) ? "0" : data.get综合运势()), TITLE2_STRINGS[0], TextUtils.isEmpty(data.get健康指数()) ? DEFAULT_DESC : data.get健康指数()));
        items.add(new HoroscopeItemBean(TITLE_STRINGS[1], Integer.parseInt(TextUtils.isEmpty(data.get爱情运势()) ? "0" : data.get爱情运势()), TITLE2_STRINGS[1], TextUtils.isEmpty(data.get幸运颜色()) ? DEFAULT_DESC : data.get幸运颜色()));
        items.add(new HoroscopeItemBean(TITLE_STRINGS[2], Integer.parseInt(TextUtils.isEmpty(data.get理财投资()) ? "0" : data.get理财投资()), TITLE2_STRINGS[2], TextUtils.isEmpty(data.get速配星座()) ? DEFAULT_DESC : data.get速配星座()));
        items.add(new HoroscopeItemBean(TITLE_STRINGS[3], Integer.parseInt(TextUtils.isEmpty(data.get工作状况()) ? "0" : data.get工作状况()), TITLE2_STRINGS[3], TextUtils.isEmpty(data.get幸运数字()) ? DEFAULT_DESC : data.get幸运数字()));

        mAdapter.setNewData(items);
        // The listener captures this data, so each call replaces it and the details link always
        // comes from the latest bean. Setting a click listener also makes the card clickable again
        // after setLoginStatus turned that off.
        mHoroscopeContent.setOnClickListener(view -> {
            if (mViewClickListener != null) {
                mViewClickListener.toHoroscopeDetails(data.getHtmlUrl());
            }
        });
    }

    /**
     * Clickability is cleared first, so calling this after setHoroscope disables the details tap
     * until setHoroscope runs again. Each branch rebinds a click listener, so the button leads to
     * login or to birthday setup depending on the last call.
     */
    public void setLoginStatus(boolean isLogin, Long userBirthday) {
        mHoroscopeContent.setClickable(false);
        if (!isLogin) {
            mInfoArea.setVisibility(View.VISIBLE);
            mUserInfoArea.setVisibility(View.GONE);
            mTips.setText("登录才能预测星座运势");
            mBtnText.setText("去登录");
            mHoroscopeInterpretation.setVisibility(View.GONE);
            mImageNext.setVisibility(View.GONE);
            mBtnText.setOnClickListener(v -> {
                if (mViewClickListener != null) {
                    mViewClickListener.toLogin();
                }
            });
        } else {
            if (userBirthday != null) {
                mInfoArea.setVisibility(View.GONE);
                mHoroscopeInterpretation.setVisibility(View.VISIBLE);
                mImageNext.setVisibility(View.VISIBLE);
                mUserInfoArea.setVisibility(View.VISIBLE);
                // Reads the signed-in user from the UserInfo singleton rather than from the
                // arguments. The shown name falls back to uniqueNumber when the nickname is empty.
                UserBean bean = UserInfo.getInstance().getUserInfo();
                ImageGlideUtils.showRoundImage(getContext(), bean.getHeadPicUrl(), mUserImg, R.mipmap.head_defalut);
                // The epoch-millisecond birthday goes through a default-zone Calendar into a Joda
                // DateTime, and both lookups below use its millis.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(userBirthday);
                DateTime dataTime = new DateTime(calendar);

                mUserName.setText(TextUtils.isEmpty(bean.getNickName()) ? bean.uniqueNumber : bean.getNickName());
                // Keeps only the text before the first '-' of the constellation string, so a value
                // of the form A-B shows A. The birthday line is the Gregorian date, then the lunar
                // date in parentheses, then that name.
                String constellationName = DateUtil.getConstellationByDate(dataTime.getMillis()).split("-")[0];
                String birthdayString = dataTime.toString("yyyy年M月d日") + " (" + LunarCalendar.getLunarDate(dataTime.getMillis(), false) + ") " + constellationName;
                mUserBirthday.setText(birthdayString);
                mUserModifyBirthday.setOnClickListener(v -> {
                    if (mViewClickListener != null) {
                        mViewClickListener.toSetBirthday();
                    }
                });
            } else {
                mInfoArea.setVisibility(View.VISIBLE);
                mHoroscopeInterpretation.setVisibility(View.GONE);
                mUserInfoArea.setVisibility(View.GONE);
                mImageNext.setVisibility(View.GONE);
                mTips.setText("完善出生日期才能预测星座运势");
                mBtnText.setText("去完善");
                mBtnText.setOnClickListener(v -> {
                    if (mViewClickListener != null) {
                        mViewClickListener.toSetBirthday();
                    }
                });
            }

        }

    }

    /**
     * true shows only the birth-constellation area. false shows the interpretation, user-info and
     * prompt areas together regardless of login state, so setLoginStatus is needed afterwards to
     * restore the combination that fits each state.
     */
    public void setHoroscopeWay(boolean isBirthday) {
        if (isBirthday) {
            mHoroscopeInterpretation.setVisibility(View.GONE);
            mUserInfoArea.setVisibility(View.GONE);
            mInfoArea.setVisibility(View.GONE);
            mBirthInfoArea.setVisibility(View.VISIBLE);
        } else {
            mHoroscopeInterpretation.setVisibility(View.VISIBLE);
            mUserInfoArea.setVisibility(View.VISIBLE);
            mInfoArea.setVisibility(View.VISIBLE);
            mBirthInfoArea.setVisibility(View.GONE);
        }
    }

    /**
     * One list row: title and score feed the header and the icon strip, and title2 with desc form
     * the labelled text below.
     */
    private static class HoroscopeItemBean {

        HoroscopeItemBean(String title, int score, String title2, String desc) {
            this.title = title;
            this.score = score;
            this.title2 = title2;
            this.desc = desc;
        }

        public String title;
        String title2;
        public String desc;
        public int type;
        int score;//分数
    }

    public interface OnViewClickListener {
        /**
         * 跳转登录页面
         */
        void toLogin();

        /**
         * 跳转到设置生日页面
         */
        void toSetBirthday();

        /**
         * 跳转到详情页
         *
         * @param url
         */
        void toHoroscopeDetails(String url);
    }

    /**
     * All three callbacks have empty bodies, so a subclass can override only the ones it handles.
     */
    public static class ImplOnViewClickListener implements OnViewClickListener {

        @Override
        public void toLogin() {

        }

        @Override
        public void toSetBirthday() {

        }

        @Override
        public void toHoroscopeDetails(String url) {

        }
    }


}
