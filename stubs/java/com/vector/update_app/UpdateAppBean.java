// Stand-in for update-app's UpdateAppBean: what an update offer shows. No update is ever found here,
// so nothing fills one in.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {

    private String title;
    private String titleColour;
    private String text;
    private String textColour;
    private String buttonText;
    private boolean hideDialog;
    private boolean constraint;

    public String getTitle() {
        return title;
    }

    public String getTitleColour() {
        return titleColour;
    }

    public String getText() {
        return text;
    }

    public String getTextColour() {
        return textColour;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public boolean isConstraint() {
        return constraint;
    }
}
