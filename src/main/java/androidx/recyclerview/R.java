package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int fastScrollEnabled = 2130968958;
        public static final int fastScrollHorizontalThumbDrawable = 2130968959;
        public static final int fastScrollHorizontalTrackDrawable = 2130968960;
        public static final int fastScrollVerticalThumbDrawable = 2130968961;
        public static final int fastScrollVerticalTrackDrawable = 2130968962;
        public static final int layoutManager = 2130969086;
        public static final int recyclerViewStyle = 2130969335;
        public static final int reverseLayout = 2130969340;
        public static final int spanCount = 2130969383;
        public static final int stackFromEnd = 2130969394;

        private attr() {}
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131166097;
        public static final int fastscroll_margin = 2131166098;
        public static final int fastscroll_minimum_range = 2131166099;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166107;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166108;
        public static final int item_touch_helper_swipe_escape_velocity = 2131166109;

        private dimen() {}
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131362053;

        private id() {}
    }

    public static final class styleable {
        public static final int RecyclerView_android_clipToPadding;

        public static final int RecyclerView_android_descendantFocusability;

        public static final int RecyclerView_android_orientation;

        public static final int RecyclerView_fastScrollEnabled;
        
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable;
        
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable;
        
        public static final int RecyclerView_fastScrollVerticalThumbDrawable;
        
        public static final int RecyclerView_fastScrollVerticalTrackDrawable;
        
        public static final int RecyclerView_layoutManager;
        
        public static final int RecyclerView_reverseLayout;
        
        public static final int RecyclerView_spanCount;
        
        public static final int RecyclerView_stackFromEnd;
        

        static {
	        RecyclerView_android_clipToPadding = 1;
	        RecyclerView_android_descendantFocusability = 2;
	        RecyclerView_android_orientation = 0;
	        RecyclerView_fastScrollEnabled = 3;
	        RecyclerView_fastScrollHorizontalThumbDrawable = 4;
	        RecyclerView_fastScrollHorizontalTrackDrawable = 5;
	        RecyclerView_fastScrollVerticalThumbDrawable = 6;
	        RecyclerView_fastScrollVerticalTrackDrawable = 7;
	        RecyclerView_layoutManager = 8;
	        RecyclerView_reverseLayout = 9;
	        RecyclerView_spanCount = 10;
	        RecyclerView_stackFromEnd = 11;
        }

        public static final int[] RecyclerView = {
			16842948, 16842987, 16842993, 2130968958,
			2130968959, 2130968960, 2130968961, 2130968962,
			2130969086, 2130969340, 2130969383, 2130969394
            };

        private styleable() {}
    }
}
