/*
 * Home-screen card frame that inflates a shared layout with a title bar, icon, date, menu button
 * and an empty-text placeholder, and lets each subclass put its own body into cardLayout through
 * inflateView. Callers pass a BaseCardBean to updateParentView. It sets the title and then does
 * one of three things: shows a lock overlay, refreshes a fixed set of card ids directly with null,
 * or decides between empty and content from the shape of data. In the last case it converts data
 * with Gson into the subclass's type argument T before calling updateView. Because initView runs
 * inside the constructors, subclass overrides called there run before the subclass's own field
 * initialisers.
 */
package com.elrolia.basic.base.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrolia.basic.R;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.base.card.bean.BaseCardBean;
import com.elrolia.basic.constants.LockConstants;
import com.elrolia.basic.listener.NoDoubleClickListener;
import com.elrolia.basic.utils.ListUtils;
import com.elrolia.basic.utils.LockPageUtils;
import com.elrolia.basic.utils.LogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public abstract class BaseCardView<T> extends LinearLayout {
    public TextView layoutTvEmpty;
    public ImageView ivCard;
    public View ivDate;
    public TextView tvDate;
    public TextView tvTitle;
    public BaseCardBean cardBean;

    public Context mContext;
    public View ivMenu;
    private View rootCardView;
    private View viewLock;
    private View cardTitle;
    private ViewGroup cardLayout;

    /**
     * Shared by the empty-text and title clicks, so both open jumpDetail.
     */
    NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            jumpDetail();
        }
    };

    public BaseCardView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public BaseCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public void initView() {
        setOrientation(VERTICAL);
        // With a non-null root, inflate attaches the layout to this view and returns this, so the
        // cast to LinearLayout holds.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.custome_base_card_view, this);
        cardLayout = (ViewGroup) layout.findViewById(R.id.card_layout);
        cardTitle = layout.findViewById(R.id.card_title);
        ivCard = (ImageView) layout.findViewById(R.id.iv_card);
        tvTitle = (TextView) layout.findViewById(R.id.tv_title);
        tvDate = (TextView) layout.findViewById(R.id.tv_date);
        ivDate = layout.findViewById(R.id.iv_date);
        ivMenu = layout.findViewById(R.id.iv_menu);
        layoutTvEmpty = (TextView) layout.findViewById(R.id.layout_tv_empty);

        ivCard.setImageBitmap(getCardBitmap());
        inflateView(cardLayout);

        // The body that inflateView added is kept here so updateLock can put it back after a lock
        // overlay replaced it with removeAllViews.
        rootCardView = cardLayout.getChildAt(0);
        layoutTvEmpty.setText(getEmptyContent());
        layoutTvEmpty.setOnClickListener(noDoubleClickListener);
        cardTitle.setOnClickListener(noDoubleClickListener);
        ivMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                addEvent();
            }
        });

        setFocusable(false);

    }

    public void setSetting(String[] titleArray, OnClickListener listener) {

    }
    @StringRes
    protected int getEmptyContent(){
        return R.string.home_card_loading;
    }
    public abstract int getCardTitle();

    public abstract Bitmap getCardBitmap();

    public abstract void inflateView(ViewGroup viewGroup);
    public void updateParentView(BaseCardBean cardBean) {
        tvTitle.setText(cardBean.name);
        this.cardBean = cardBean;
        // The menu is hidden on every refresh, and nothing in this class shows it again.
        ivMenu.setVisibility(View.INVISIBLE);


        // Locked cards stop here, so no empty check or data conversion runs for them.
        if (updateLock(cardBean)) return;

        // 这些卡片不经过数据转换，直接刷新
        if (cardBean.tabId == AllCardBean.CALENDAR_ID ||
                cardBean.tabId == AllCardBean.MENSTRUAL_ID ||
                cardBean.tabId == AllCardBean.READING_ID ||
                cardBean.tabId == AllCardBean.ACCOUNT_ID ||
                cardBean.tabId == AllCardBean.ALARM_CLOCK_ID ||
                cardBean.tabId == AllCardBean.CONTACTS_ID ||
                cardBean.tabId == AllCardBean.POSITION_ID ||
                cardBean.tabId == AllCardBean.WIFI_ID
        ) {

            // These ids skip both the empty check and the conversion, and updateView receives null
            // instead of a T.
            updateView(null);



        } else {

            // When isUnLoadEmpty is true, visibility keeps whatever state the previous update
            // left, and the check after this block acts on that state.
            if (!cardBean.isUnLoadEmpty) {
                try {
                    if (cardBean == null || cardBean.data == null) {
                        cardLayout.setVisibility(View.GONE);
                        layoutTvEmpty.setVisibility(VISIBLE);
                    } else if (cardBean != null && cardBean.data != null) {
                        
                        // An empty Map or List counts as no content; any other non-null object is
                        // shown as content without looking inside it.
                        if(cardBean.data instanceof Map){
                            if(((Map)cardBean.data).size()==0){
                                cardLayout.setVisibility(View.GONE);
                                layoutTvEmpty.setVisibility(VISIBLE);
                            }else{
                                cardLayout.setVisibility(View.VISIBLE);
                                layoutTvEmpty.setVisibility(GONE);
                            }
                        }else if(cardBean.data instanceof List){
                            if(ListUtils.isEmpty(((List)cardBean.data))){
                                cardLayout.setVisibility(View.GONE);
                                layoutTvEmpty.setVisibility(VISIBLE);
                            }else{
                                cardLayout.setVisibility(View.VISIBLE);
                                layoutTvEmpty.setVisibility(GONE);
                            }
                        }else{
                            cardLayout.setVisibility(View.VISIBLE);
                            layoutTvEmpty.setVisibility(GONE);
                        }

                    }
                } catch (Exception e) {
                    cardLayout.setVisibility(View.GONE);
                    layoutTvEmpty.setVisibility(VISIBLE);
                    LogUtils.e("类型转换失败", new Gson().toJson(cardBean.tabId));
                    LogUtils.e("失败原因", e.getMessage());
                }
            }



            // Conversion runs only for a visible body; for example, data set to an empty list
            // hides cardLayout here and updateView is never called.
            if (cardLayout.getVisibility() != VISIBLE) return;
            try {
                // Reads the type argument of the direct superclass, so a subclass must extend
                // BaseCardView with a concrete type. Otherwise the cast throws, the catch below
                // logs it, and updateView is skipped.
                Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                // Whatever object graph data holds is turned into a T by writing it to JSON and
                // parsing it back with the resolved type.
                String json = new Gson().toJson(cardBean.data);
                T mData = new Gson().fromJson(json, t);
                long startTime = System.currentTimeMillis();
                updateView(mData);
                LogUtils.i("更新 id 为 " + cardBean.tabId + " 卡片所用时长", System.currentTimeMillis() - startTime);
            } catch (Exception e) {
                LogUtils.e("类型转换失败", new Gson().toJson(cardBean.tabId));
                LogUtils.e("转换内容", new Gson().toJson(cardBean.data));
                LogUtils.e("失败原因", e.getMessage());
            }
        }
    }


    /**
     * 是否处于加锁的状态
     * 如果处于加锁状态，显示加锁视图
     */
    public boolean updateLock(BaseCardBean cardBean) {
        boolean isLock;
        // The assignment inside the condition stores the lock result. The lock key comes from
        // mapping tabId through LockConstants.cardTypeMap.
        if (isLock = LockPageUtils.getInstance(mContext).isModuleLocked(LockConstants.cardTypeMap(cardBean.tabId) )){
                layoutTvEmpty.setVisibility(View.GONE);
                // Removing all views also detaches the body. The overlay is inflated only once, on
                // the first lock, and then reused.
                cardLayout.removeAllViews();
                cardLayout.setVisibility(View.VISIBLE);
                if (viewLock == null) {
                    viewLock = LayoutInflater.from(mContext).inflate(R.layout.view_lock, null);
                    viewLock.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            jumpDetail();
                        }
                    });
                }
                cardLayout.addView(viewLock);

        } else {

            // The body is re-added only when cardLayout is empty, because adding a view that
            // already has a parent throws.
            cardLayout.removeView(viewLock);
            if (cardLayout.getChildCount() < 1)
            cardLayout.addView(rootCardView);
        }

        return isLock;
    }


    public abstract void updateView(T data);

    public void updateData(Object data) {

    }

    public abstract void addEvent();

    public abstract void jumpDetail();

    public abstract boolean isEmpty();

}
