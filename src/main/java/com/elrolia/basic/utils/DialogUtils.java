package com.elrolia.basic.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.elrolia.basic.dialog.DialogBindAccountInterface;
import com.elrolia.basic.dialog.DialogInterface;

/**
 * The app's confirm and notice dialogs (framework AlertDialogs): a message, a confirm button
 * that calls the listener, and mostly a cancel button.
 */
public final class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    /**
     * Set while the bind e-mail / bind WeChat dialogs are up, so they aren't opened twice.
     */
    private boolean emailShowing;
    private boolean weiChatShowing;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void setEmailShowing(boolean showing) {
        emailShowing = showing;
    }

    public void setWeiChatShowing(boolean showing) {
        weiChatShowing = showing;
    }

    private static boolean canShow(Context context) {
        // A non-Activity context always passes. A finishing Activity can no longer attach a dialog
        // window.
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    private static Dialog show(Context context, String title, String message, String yesText, boolean withCancel,
                               final DialogInterface.OnClickYesListener yes, final DialogInterface.OnClickNoListener no) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // A null or empty yesText falls back to "确定".
        builder.setPositiveButton(TextUtils.isEmpty(yesText) ? "确定" : yesText, new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // Dismissed before the listener runs, so the listener may open another dialog.
                dialog.dismiss();
                if (yes != null) {
                    yes.onClickYes();
                }
            }
        });
        // Without a cancel button, the back key or an outside tap still closes the dialog, and
        // neither listener is called then.
        if (withCancel) {
            builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (no != null) {
                        no.onClickNo();
                    }
                }
            });
        }
        // Built even when it cannot be shown, so callers can still set it up.
        AlertDialog dialog = builder.create();
        if (canShow(context)) {
            dialog.show();
        }
        // The dialog is returned even when it wasn't shown.
        return dialog;
    }

    private static String text(Context context, int res) {
        // 0 or a negative value such as -1 means none: no title, and for the button the default
        // text.
        return res > 0 ? context.getString(res) : null;
    }

    /**
     * Confirm dialog; the title is shown when showTitle.
     */
    public void showClearCacheDialog(Context context, String title, String message, DialogInterface.OnClickYesListener yes,
                                     DialogInterface.OnClickNoListener no, boolean showTitle, String yesText) {
        // With showTitle false the title is dropped even when given.
        show(context, showTitle ? title : null, message, yesText, true, yes, no);
    }

    /**
     * As above; without withCancel it is a notice with only the confirm button.
     */
    public void showClearCacheDialog(Context context, String title, String message, DialogInterface.OnClickYesListener yes,
                                     DialogInterface.OnClickNoListener no, boolean showTitle, boolean withCancel, String yesText) {
        show(context, showTitle ? title : null, message, yesText, withCancel, yes, no);
    }

    public void showClearMcMsDialog(Context context, String title, String message, DialogInterface.OnClickYesListener yes,
                                    DialogInterface.OnClickNoListener no, boolean showTitle, String yesText) {
        show(context, showTitle ? title : null, message, yesText, true, yes, no);
    }

    /**
     * Delete confirmation of a list (type tells which list; the message says it).
     */
    public void showMemoListClearDialog(Context context, int type, String message, DialogInterface.OnClickYesListener yes,
                                        DialogInterface.OnClickNoListener no) {
        show(context, null, message, "确定", true, yes, no);
    }

    /**
     * Notice with one button; returns the dialog.
     */
    public Dialog showFileMessageTips(Context context, String message, DialogInterface.OnClickYesListener yes) {
        // One button only, so the no listener never applies.
        return show(context, null, message, "知道了", false, yes, null);
    }

    /**
     * Message with a title (a string resource, -1 for none); withCancel adds a cancel button.
     */
    public Dialog showMessageTips(Context context, int titleRes, String message, boolean withCancel,
                                  DialogInterface.OnClickYesListener yes) {
        // Pass -1 as titleRes for no title.
        return show(context, text(context, titleRes), message, "确定", withCancel, yes, null);
    }

    /**
     * One-button notice from resources: title, message and button text.
     */
    public Dialog showMessageTips(Context context, int titleRes, int messageRes, int yesRes,
                                  DialogInterface.OnClickYesListener yes) {
        // A yesRes of 0 or less gives "确定". A messageRes of 0 or less shows no message.
        return show(context, text(context, titleRes), text(context, messageRes), text(context, yesRes), false, yes, null);
    }

    /**
     * Notice that an app or contact needed for this is missing.
     */
    public void showDialgoNoInstall(Context context, int messageRes) {
        // messageRes must be a real string resource: it is read directly, without the res > 0
        // check.
        show(context, null, context.getString(messageRes), "知道了", false, null, null);
    }

    /**
     * What the net assets figure means.
     */
    public void showDialogAccountAssets(Context context) {
        show(context, "净资产", "净资产 = 资产账户余额之和 - 负债账户余额之和", "知道了", false, null, null);
    }

    /**
     * Ways to bind another account to this one: phone, WeChat, QQ, Weibo, without the way the user
     * signed in with (type 1 WeChat, 2 QQ, 3 Weibo, 4 phone).
     */
    public void showBindAccountDialog(Context context, int type,
                                      final DialogBindAccountInterface.OnClickPhoneListener phone,
                                      final DialogBindAccountInterface.OnClickWechatListener wechat,
                                      final DialogBindAccountInterface.OnClickQQListener qq,
                                      final DialogBindAccountInterface.OnClickWeiboListener weibo,
                                      final DialogBindAccountInterface.OnClickCancelListener cancel) {
        // Unlike show(), nothing is built or returned for a finishing Activity.
        if (!canShow(context)) {
            return;
        }
        // names and actions are filled in step, so the same index gives the label and its action.
        final java.util.List<String> names = new java.util.ArrayList<>();
        final java.util.List<Runnable> actions = new java.util.ArrayList<>();
        // A way is offered only when it isn't the sign-in type and its listener is given. Any type
        // outside 1 to 4 offers all four.
        if (type != 4 && phone != null) {
            names.add("手机号");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    phone.onClickPhone();
                }
            });
        }
        if (type != 1 && wechat != null) {
            names.add("微信");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    wechat.onClickWechat();
                }
            });
        }
        if (type != 2 && qq != null) {
            names.add("QQ");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    qq.onClickQQ();
                }
            });
        }
        if (type != 3 && weibo != null) {
            names.add("微博");
            actions.add(new Runnable() {
                @Override
                public void run() {
                    weibo.onClickWeibo();
                }
            });
        }
        // When every way is left out, the list is empty and only the cancel button remains.
        new AlertDialog.Builder(context)
                .setTitle("绑定已有账号")
                .setItems(names.toArray(new String[0]), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // which is the position in names, and so also in actions.
                        actions.get(which).run();
                    }
                })
                .setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (cancel != null) {
                            cancel.onClickCancel();
                        }
                    }
                })
                .show();
    }
}
