/*
 * Shows feedback images in a RecyclerView, followed by one trailing "add" tile. The item count is
 * the list size plus one, and the last position is always the add tile. Each image cell loads
 * either a remote URL with rounded corners or a local path through Glide. It shows a progress bar
 * and mask while the item is uploading. Delete and add taps go to OnImageItemClickListener with
 * the bound position. The adapter keeps the caller's list object, so the caller edits that list
 * and then calls a notify method to refresh.
 */
package cn.mc.module.personal.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.mc.module.personal.R;
import cn.mc.module.personal.beans.FeedBackImg;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrolia.basic.custome.RoundProgressBar;
import com.elrolia.basic.utils.MediaDisPlaySizeUtils;
import com.elrolia.basic.utils.SizeUtils;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.glide.ImageGlideUtils;

import java.util.ArrayList;
import java.util.List;

public class AddFeedBackPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The empty list here is replaced by the caller's list in the constructor.
     */
    private List<FeedBackImg> mAddImageList = new ArrayList<>();


    private LayoutInflater mInflater;

    //normal_view
    private static final int NORMAL_VIEW = 0;
    //foot_view
    private static final int FOOT_VIEW = 1;
    /**
     * When true, every image cell hides its delete icon.
     */
    private boolean isHiddenDelete = false;
    private boolean isClickView = true;
    /**
     * Controls whether the add tile is shown; it is changed through setAddViewStatus.
     */
    private boolean isEnAble = true;
    private int maxSize = 5;

    /**
     * Stores the list reference it is given, so later changes the caller makes to that list are
     * what the adapter reads.
     */
    public AddFeedBackPicAdapter(Context context, List<FeedBackImg> list) {
        mInflater = LayoutInflater.from(context);
        mAddImageList = list;
    }

    /**
     * Must be set before the user can tap delete or add, because both click handlers call it
     * directly.
     */
    public OnImageItemClickListener onImageItemClickListener;

    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        this.onImageItemClickListener = onImageItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The view type comes from getItemViewType: NORMAL_VIEW inflates an image cell, and
        // anything else inflates the add button.
        if (viewType == NORMAL_VIEW) {
            View view = mInflater.inflate(R.layout.f_add_pic, viewGroup, false);
            // The view type is passed on so the holder looks up only the views that exist in that
            // layout.
            return new MyViewHolder(view, viewType);
        } else {
            View view = mInflater.inflate(R.layout.f_add_btn, viewGroup, false);
            return new MyViewHolder(view, viewType);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        if (getItemViewType(position) == NORMAL_VIEW) {
            // Resets a recycled cell to a default icon first, so it does not show the previous
            // item's picture while the new one loads.
            myViewHolder.ivImg.setImageResource(R.mipmap.ic_launcher);
            // isImage items load from getImgUrl with a corner radius of 6; other items load
            // getPath center-cropped, caching the transformed result.
            if (mAddImageList.get(position).isImage()) {
                ImageGlideUtils.loadCircle(Utils.getContext(), mAddImageList.get(position).getImgUrl(), myViewHolder.ivImg, 6, R.color.color_0D333333);
            } else {
                Glide.with(Utils.getContext()).load(mAddImageList.get(position).getPath()).asBitmap().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.color.color_0D333333).into(myViewHolder.ivImg);

            }


            myViewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // The root is a square of the feedback width, and the image and its container are 6dp
            // narrower and 8dp shorter. For example, with a 300px width and 1dp = 3px, the image
            // is 282 x 276 px.
            MediaDisPlaySizeUtils.setLayoutSize(myViewHolder.rl_root, SizeUtils.getFeedbackImgWidth(), SizeUtils.getFeedbackImgWidth(), true);
            MediaDisPlaySizeUtils.setLayoutSize(myViewHolder.ivImg, SizeUtils.getFeedbackImgWidth() - SizeUtils.dp2px(6), SizeUtils.getFeedbackImgWidth() - SizeUtils.dp2px(8), true);
            MediaDisPlaySizeUtils.setLayoutSize(myViewHolder.rl_pic, SizeUtils.getFeedbackImgWidth() - SizeUtils.dp2px(6), SizeUtils.getFeedbackImgWidth() - SizeUtils.dp2px(8), true);


            // An item that is uploading gets the round progress bar and a mask over its image.
            if (mAddImageList.get(position).isUpload()) {
                myViewHolder.rpBar.setVisibility(View.VISIBLE);
                myViewHolder.v_mask.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rpBar.setVisibility(View.GONE);
                myViewHolder.v_mask.setVisibility(View.GONE);
            }
            myViewHolder.imgEdit.setVisibility(isHiddenDelete ? View.GONE : View.VISIBLE);

            myViewHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reports the position this cell was bound with, so the listener can remove
                    // that index from the shared list.
                    onImageItemClickListener.onRemoveView(view, position);
                }
            });

        } else if (getItemViewType(position) == FOOT_VIEW) {

            // The add tile uses the same square outer size and the same smaller inner size as the
            // image cells, so it lines up with them.
            MediaDisPlaySizeUtils.setLayoutSize(myViewHolder.rl_add, SizeUtils.getFeedbackImgWidth(), SizeUtils.getFeedbackImgWidth(), true);
            MediaDisPlaySizeUtils.setLayoutSize(myViewHolder.llAdd, SizeUtils.getFeedbackImgWidth() - SizeUtils.dp2px(6), SizeUtils.getFeedbackImgWidth() - SizeUtils.dp2px(8), true);

            // Only the outer container is hidden, so the add slot collapses when adding is
            // disabled.
            if (isEnAble) {
                myViewHolder.rl_add.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.rl_add.setVisibility(View.GONE);
            }


            myViewHolder.rl_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position passed here equals the list size, which is one past the last
                    // image.
                    onImageItemClickListener.onAddView(view, position);
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the add tile. A list of 3 gives a count of 4: positions 0 to
        // 2 are images and 3 is the add tile. An empty list shows only the add tile at 0.
        if (position == getItemCount() - 1) {
            return FOOT_VIEW;
        } else {
            return NORMAL_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile.
        return mAddImageList.size() + 1;
    }


    /**
     * Only the fields for its own view type are filled; the other type's fields stay null.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //item项中的 通用项
        private ImageView ivImg;
        private ImageView imgEdit;
        private View v_mask;
        private ImageView imgAdd;
        private LinearLayout llAdd;
        private RelativeLayout rl_add;
        private RelativeLayout rl_pic;
        private RelativeLayout rl_root;
        private RoundProgressBar rpBar;

        public MyViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == NORMAL_VIEW) {
                ivImg = itemView.findViewById(R.id.iv_img);
                imgEdit = itemView.findViewById(R.id.img_edit);
                v_mask = itemView.findViewById(R.id.v_mask);
                rl_pic = itemView.findViewById(R.id.rl_pic);
                rl_root = itemView.findViewById(R.id.rl_root);
                rpBar = itemView.findViewById(R.id.cp_view);

            } else if (viewType == FOOT_VIEW) {
                imgAdd = itemView.findViewById(R.id.img_add);
                llAdd = itemView.findViewById(R.id.ll_add);
                rl_add = itemView.findViewById(R.id.rl_add);
            }
        }
    }


    /**
     * Receives delete and add taps from the cells. Both calls pass the adapter position the cell
     * was bound with.
     */
    public interface OnImageItemClickListener {
        void onAddView(View view, int position);

        void onRemoveView(View view, int position);

    }

    /**
     * 设置添加按钮的状态
     */

    public void setAddViewStatus(boolean isEnAble) {
        // Nothing is refreshed here; the add tile changes only when it is next bound, so the
        // caller must notify the adapter.
        this.isEnAble = isEnAble;

    }
}
