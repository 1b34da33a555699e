package me.drakeet.uiview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha_pressed = 2130968625;
        public static final int color_pressed = 2130968774;
        public static final int color_unpressed = 2130968775;
        public static final int radius = 2130969333;
        public static final int ripple_alpha = 2130969357;
        public static final int ripple_color = 2130969358;
        public static final int ripple_duration = 2130969359;
        public static final int shape_type = 2130969416;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_pressed = 2131100256;
        public static final int ripple_color = 2131100408;
        public static final int transparent = 2131100445;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ui_radius = 2131166324;

        private dimen() {
        }
    }

    public static final class id {
        public static final int rectangle = 2131297776;
        public static final int round = 2131297946;

        private id() {
        }
    }

    public static final class style {
        public static final int UIButton = 2131886510;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] UIButton = new int[]{R.attr.alpha_pressed, R.attr.color_pressed, R.attr.color_unpressed, R.attr.radius, R.attr.ripple_alpha, R.attr.ripple_color, R.attr.ripple_duration, R.attr.shape_type};
        public static final int UIButton_alpha_pressed = 0;
        public static final int UIButton_color_pressed = 1;
        public static final int UIButton_color_unpressed = 2;
        public static final int UIButton_radius = 3;
        public static final int UIButton_ripple_alpha = 4;
        public static final int UIButton_ripple_color = 5;
        public static final int UIButton_ripple_duration = 6;
        public static final int UIButton_shape_type = 7;

        private styleable() {
        }
    }
}
