// Stands in for ActionSheet 1.1.7 by baoyz (com.baoyz.actionsheet), which no registry serves (and
// was built on the support library; this one is an androidx Fragment): a sheet of buttons at the
// bottom of the activity's window over a dimmed background. A tap on a button reports its index
// (0 = first of the other buttons) and closes the sheet; Cancel, the back stack or (if allowed) a
// tap outside close it as cancelled. onDismiss is called once either way.
package com.baoyz.actionsheet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class ActionSheet extends Fragment {
    private static final String ARG_CANCEL_BUTTON_TITLE = "cancel_button_title";
    private static final String ARG_OTHER_BUTTON_TITLES = "other_button_titles";
    private static final String ARG_CANCELABLE_ONTOUCHOUTSIDE = "cancelable_ontouchoutside";

    private ActionSheetListener mListener;
    private boolean mDismissed = true;
    private boolean isCancel = true;
    private View mView;
    private ViewGroup mGroup;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    public void show(FragmentManager manager, String tag) {
        if (!mDismissed || manager.isDestroyed()) return;
        mDismissed = false;
        manager.beginTransaction().add(this, tag).addToBackStack(null).commitAllowingStateLoss();
    }

    public void dismiss() {
        if (mDismissed) return;
        mDismissed = true;
        FragmentManager manager = getParentFragmentManager();
        manager.popBackStack();
        manager.beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public void setActionSheetListener(ActionSheetListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = requireArguments();
        float density = context.getResources().getDisplayMetrics().density;

        // Plain unstyled buttons with no animation, unlike the library, which styles the sheet
        // from its actionSheetStyle theme attributes and slides the panel in and out with a fading
        // background.
        FrameLayout root = new FrameLayout(context);
        View background = new View(context);
        background.setBackgroundColor(Color.argb(0x88, 0, 0, 0));
        background.setOnClickListener(v -> {
            if (args.getBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE)) dismiss();
        });
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (10 * density);
        panel.setPadding(pad, pad, pad, pad);
        String[] titles = args.getStringArray(ARG_OTHER_BUTTON_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                panel.addView(button(context, titles[i], v -> {
                    isCancel = false;
                    dismiss();
                    if (mListener != null) mListener.onOtherButtonClick(this, index);
                }));
            }
        }
        String cancelTitle = args.getString(ARG_CANCEL_BUTTON_TITLE);
        if (cancelTitle != null) {
            Button cancel = button(context, cancelTitle, v -> dismiss());
            ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = pad;
            panel.addView(cancel);
        }
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mView = root;
        mGroup = (ViewGroup) requireActivity().getWindow().getDecorView();
        mGroup.addView(mView);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private static Button button(Context context, String title, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(title);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    @Override
    public void onDestroyView() {
        if (mGroup != null && mView != null) mGroup.removeView(mView);
        mView = null;
        if (mListener != null) mListener.onDismiss(this, isCancel);
        super.onDestroyView();
    }

    public static class Builder {
        private final Context mContext;
        private final FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private String mTag = "actionSheet";
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        public Builder(Context context, FragmentManager fragmentManager) {
            mContext = context;
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_BUTTON_TITLE, mCancelButtonTitle);
            args.putStringArray(ARG_OTHER_BUTTON_TITLES, mOtherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ONTOUCHOUTSIDE, mCancelableOnTouchOutside);
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.setActionSheetListener(mListener);
            sheet.show(mFragmentManager, mTag);
            return sheet;
        }
    }
}
