/*
 * Dialog showing an invitation QR code image that Glide loads from the server. The constructor
 * sets the layout, turns off dismissing on outside touch and builds the URL from qrcodeType and a
 * per-user code kept in SPUtils. Only the confirm button dismisses it from within this class.
 */
package com.elrolia.basic.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseRequestBean;
import com.elrolia.basic.calendardialog.dialog.AnimationDialog;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.StringUtil;

public class InvitionFaceToFaceDialog extends AnimationDialog implements View.OnClickListener {
    /**
     * Suffix appended to the uid to form the SPUtils key for the cached code.
     */
    public final static String INVIQRCODE = "inviqrcode";
    private ImageView inviCodeIv;
    private String qrCode;
    private int qrcodeType;

    public InvitionFaceToFaceDialog(@NonNull Context context, int qrcodeType) {
        super(context);
        this.qrcodeType = qrcodeType;
        setContentView(R.layout.dialog_invitation_ftf);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        inviCodeIv = (ImageView) findViewById(R.id.invi_qr_code);

        BaseRequestBean baseRequestBean = new BaseRequestBean();
        LogUtils.i("qrcode", " " + baseRequestBean.uid);

        // The code is derived from the uid once and then read back from SPUtils, so later dialogs
        // reuse the stored value.
        String ecCode = SPUtils.getInstance().getString(baseRequestBean.uid + INVIQRCODE, "");
        if (TextUtils.isEmpty(ecCode)){
            ecCode = StringUtil.jami(baseRequestBean.uid);
            SPUtils.getInstance().put(baseRequestBean.uid + INVIQRCODE, ecCode);
        }

        // Type 1 adds the code as a uid query parameter; type 2 uses a URL with no parameters; any
        // other type leaves qrCode null.
        if (qrcodeType == 1){
            qrCode = ApiConstant.defBaseUrl + "supplementaryCard/getShareQrCodeByParam/?uid=" + ecCode;
        } else if (qrcodeType == 2){
            qrCode = ApiConstant.defBaseUrl + "supplementaryCard/getShareQrCodeByParamForUrl";
        }
        LogUtils.i("qrcode", " " + qrCode);
        // DiskCacheStrategy.ALL keeps the fetched image in Glide's disk cache.
        Glide.with(getContext()).load(qrCode).diskCacheStrategy(DiskCacheStrategy.ALL).into(inviCodeIv);

        ((TextView) findViewById(R.id.tv_sure)).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            dismiss();
        }
    }
}
