package ru.noties.jlatexmath.android;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}
        public static int jlmv_alignHorizontal = 2130969404;
        public static int jlmv_alignVertical = 2130969405;
        public static int jlmv_background = 2130969406;
        public static int jlmv_latex = 2130969407;
        public static int jlmv_textColor = 2130969408;
        public static int jlmv_textSize = 2130969409;
    }
    public static final class id {
        private id() {}
        public static int center = 2131362168;
        public static int end = 2131362489;
        public static int start = 2131364124;
    }
    public static final class styleable {
        private styleable() {}
        public static int[] JLatexMathView = {
                2130969404, 2130969405, 2130969406,
                2130969407, 2130969408, 2130969409
        };
        public static int JLatexMathView_jlmv_alignHorizontal = 0;
        public static int JLatexMathView_jlmv_alignVertical = 1;
        public static int JLatexMathView_jlmv_background = 2;
        public static int JLatexMathView_jlmv_latex = 3;
        public static int JLatexMathView_jlmv_textColor = 4;
        public static int JLatexMathView_jlmv_textSize = 5;
    }
}
