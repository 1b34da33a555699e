/*
 * Feeds one page of the emoji keyboard into a RecyclerView grid. The caller sets resList, where -1
 * marks the delete cell, and an EmojiClick callback. The cells themselves are drawn from
 * EmojiManager code points, found through the page number given at construction plus the cell
 * position. Both the emoji view and the delete view report only the position to the callback.
 */
package com.elrolia.basic.views.emoji;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.text.emoji.widget.EmojiTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.basic.R;

import java.util.List;

public class EmojiGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * 表情图片列表
     */
    List<Integer>       resList = null;
    /**
     * emoji点击事件
     */
    private EmojiClick  emojiClick;
    /**
     * 当前页面的序号
     */
    private int         currentItem;

    public EmojiGridAdapter(Context context, int currentItem) {
        this.context = context;
        this.currentItem = currentItem;
    }

    public void setOnEmojiClick(EmojiClick emojiClick) {
        this.emojiClick = emojiClick;
    }

    public void setResList(List<Integer> resList) {
        this.resList = resList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_emoji, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The value -1 flags the delete button cell; any other value shows an emoji and hides the
        // delete icon.
        if (resList.get(position) == -1) {
            myHolder.deleteChatEmoji.setVisibility(View.VISIBLE);
            myHolder.chatEmoji.setVisibility(View.GONE);
        } else {
            myHolder.deleteChatEmoji.setVisibility(View.GONE);
            myHolder.chatEmoji.setVisibility(View.VISIBLE);
            myHolder.chatEmoji.setText(getUnicode(position), TextView.BufferType.EDITABLE);
        }
        // Both listeners send the same position, so the callback must tell delete from emoji by
        // checking resList at that position.
        myHolder.chatEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiClick != null) {
                    emojiClick.onClick(position);
                }
            }
        });
        myHolder.deleteChatEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emojiClick != null) {
                    emojiClick.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return resList.size();
    }

    public interface EmojiClick {
        void onClick(int position);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        EmojiTextView chatEmoji;

        ImageView deleteChatEmoji;

        public MyHolder(View itemView) {
            super(itemView);
            this.chatEmoji = itemView.findViewById(R.id.chat_emoji);
            this.deleteChatEmoji = itemView.findViewById(R.id.iv_chat_emoji_delete);
        }
    }

    public String getUnicode(int position) {
        // For example, page 2 at cell 5 gives 2 * 23 + 5 = 51.
        int pos = currentItem * EmojiUtil.getOnePageSize() + position;
        // A code of 0 means there is no emoji there, and the cell gets an empty string.
        if (EmojiManager.getCode(pos) != 0) {
            return new String(Character.toChars(EmojiManager.getCode(pos)));
        }
        return "";
    }

}
