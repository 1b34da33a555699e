/*
 * Renders a selectable list of voice rings. Each row shows a display name from VoiceUtils.e2c, an
 * optional duration in parentheses, a play animation and a check mark. Selection and playback
 * state live in each VoiceBean's isSelected and isPlay flags: the public methods rewrite those
 * flags across the list, and convert reads them when it binds a row. Clicks on the test-voice view
 * go to the adapter's child click listener.
 */
package com.elrolia.basic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrolia.basic.R;
import com.elrolia.basic.bean.VoiceBean;
import com.elrolia.basic.custome.VoicePlayView;
import com.elrolia.basic.utils.StringUtils;
import com.elrolia.basic.utils.VoiceUtils;

import java.util.List;

public class ChooseVoiceAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> {

    public ChooseVoiceAdapter(int layoutResId, @Nullable List<VoiceBean> data) {
        super(layoutResId, data);
        // Keeps its own reference to the adapter's list; it is used to detect the last row.
        this.data = getData();
    }

    private List<VoiceBean> data;

    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        final TextView tvVoice = helper.getView(R.id.tv_voice);
        final View line = helper.getView(R.id.line);
        // 最后一项不显示分割线
        if (this.data.indexOf(item) >= data.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.vp_test_voice_click);
        final VoicePlayView voicePlayView = helper.getView(R.id.vp_test_voice);
        final TextView tvDuration = helper.getView(R.id.tv_voice_duration);
        tvVoice.setText(VoiceUtils.e2c(item.customRing));
        // The text is cleared first because row views are reused; without this, a row with no
        // duration would keep the text of an earlier row.
        tvDuration.setText("");
        if (!TextUtils.isEmpty(item.duration)) {
            tvDuration.setText("(" + item.duration + ")");
        }
        RelativeLayout relayoutVoice = helper.getView(R.id.relayout_voice);
        final int size = getData().size();
        // The animation is started or stopped on every bind, so a reused row never keeps an
        // earlier row's playing state.
        if (item.isPlay) {
            voicePlayView.start();
        } else {
            voicePlayView.stop();
        }
        // Both branches set every colour and the check mark, so a reused row never keeps an
        // earlier row's selected look.
        if (item.isSelected) {
            tvVoice.setTextColor(mContext.getResources().getColor(R.color.color_ff8000));
            tvDuration.setTextColor(mContext.getResources().getColor(R.color.color_ff8000));
            helper.setVisible(R.id.iv_choosed, true);
        } else {
            tvVoice.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            tvDuration.setTextColor(mContext.getResources().getColor(R.color.color_808080));
            helper.setVisible(R.id.iv_choosed, false);
        }
    }

    /**
     * 选中哪一个
     */
    public void setSelected(int position, boolean isChoose) {
        // With isChoose true, only the given position becomes selected and every other row is
        // cleared; with false, the result is inverted. For example, with 3 rows setSelected(1,
        // true) gives false, true, false.
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).isSelected = isChoose;
            } else {
                getData().get(i).isSelected = !isChoose;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 开始播放哪一个
     */
    public void startPlay(int position, boolean isChoose) {
        // Same pattern for playback: startPlay(0, true) with 3 rows leaves only row 0 playing.
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).isPlay = isChoose;
            } else {
                getData().get(i).isPlay = !isChoose;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isPlay = false;
        }
        notifyDataSetChanged();
    }

    /**
     * 全部设置一样的状态
     */
    public void setSelected(boolean isChoose) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isSelected = isChoose;
        }
        notifyDataSetChanged();
    }

    /**
     * 按铃声设置选中状态，铃声为空时选中第一项
     */
    public void setSelectedByRing(String ring, boolean isChoose) {
        List<VoiceBean> data = getData();
        // An empty ring marks the first row as selected without clearing the others, and the list
        // must hold at least one item. The matching loop below does not call notifyDataSetChanged,
        // so rows change on screen only after the caller refreshes.
        if (StringUtils.isEmpty(ring)) {
            data.get(0).isSelected = true;
            notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (ring.equals(data.get(i).customRing)) {
                data.get(i).isSelected = isChoose;
            } else {
                data.get(i).isSelected = !isChoose;
            }
        }
    }

    /**
     * 按铃声设置选中状态
     */
    public void setSelectedByRingChat(String ring, boolean isChoose) {
        List<VoiceBean> data = getData();
        // Works like setSelectedByRing, except an empty ring changes nothing; it also does not
        // refresh the list.
        if (StringUtils.isEmpty(ring)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (ring.equals(data.get(i).customRing)) {
                data.get(i).isSelected = isChoose;
            } else {
                data.get(i).isSelected = !isChoose;
            }
        }
    }
}
