package cn.com.dratavo.b_module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.dratavo.b_module_home.R;

/**
 * A view binding class for the layout 'R.layout.module_homework_list_item'.
 */
public final class ModuleHomeworkListItemBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot. bind casts the bound view to LinearLayout, so any
     * other root type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view with the id '@+id/iv_top'.
     */
    @NonNull
    public final ImageView ivTop;

    /**
     * A view with the id '@+id/ll_homework_name'.
     */
    @NonNull
    public final LinearLayout llHomeworkName;

    /**
     * A view with the id '@+id/tv_answer_sheet'.
     */
    @NonNull
    public final TextView tvAnswerSheet;

    /**
     * A view with the id '@+id/tv_class'.
     */
    @NonNull
    public final TextView tvClass;

    /**
     * A view with the id '@+id/tv_commit'.
     */
    @NonNull
    public final TextView tvCommit;

    /**
     * A view with the id '@+id/tv_commit_value'.
     */
    @NonNull
    public final TextView tvCommitValue;

    /**
     * A view with the id '@+id/tv_homework_name'.
     */
    @NonNull
    public final TextView tvHomeworkName;

    /**
     * A view with the id '@+id/tv_homework_number'.
     */
    @NonNull
    public final TextView tvHomeworkNumber;

    /**
     * A view with the id '@+id/tv_layer'.
     */
    @NonNull
    public final TextView tvLayer;

    /**
     * A view with the id '@+id/tv_proficiency'.
     */
    @NonNull
    public final TextView tvProficiency;

    /**
     * A view with the id '@+id/tv_proficiency_value'.
     */
    @NonNull
    public final TextView tvProficiencyValue;

    /**
     * A view with the id '@+id/tv_State'.
     */
    @NonNull
    public final TextView tvState;

    /**
     * A view with the id '@+id/tv_time'.
     */
    @NonNull
    public final TextView tvTime;

    /**
     * A view with the id '@+id/tv_time_line'.
     */
    @NonNull
    public final TextView tvTimeLine;

    /**
     * Private, so the only ways in are inflate and bind. The argument order must match the order
     * of the lookups' results passed in bind, since all but one are TextViews and a swap would
     * still compile.
     */
    private ModuleHomeworkListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
            @NonNull LinearLayout llHomeworkName, @NonNull TextView tvAnswerSheet,
            @NonNull TextView tvClass, @NonNull TextView tvCommit, @NonNull TextView tvCommitValue,
            @NonNull TextView tvHomeworkName, @NonNull TextView tvHomeworkNumber,
            @NonNull TextView tvLayer, @NonNull TextView tvProficiency,
            @NonNull TextView tvProficiencyValue, @NonNull TextView tvState,
            @NonNull TextView tvTime, @NonNull TextView tvTimeLine) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.llHomeworkName = llHomeworkName;
        this.tvAnswerSheet = tvAnswerSheet;
        this.tvClass = tvClass;
        this.tvCommit = tvCommit;
        this.tvCommitValue = tvCommitValue;
        this.tvHomeworkName = tvHomeworkName;
        this.tvHomeworkNumber = tvHomeworkNumber;
        this.tvLayer = tvLayer;
        this.tvProficiency = tvProficiency;
        this.tvProficiencyValue = tvProficiencyValue;
        this.tvState = tvState;
        this.tvTime = tvTime;
        this.tvTimeLine = tvTimeLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates an instance of ModuleHomeworkListItemBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     */
    @NonNull
    public static ModuleHomeworkListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates an instance of ModuleHomeworkListItemBinding.
     *
     * @param inflater A LayoutInflater for inflating an View hierarchy from the XML files.
     * @param root A parent view for the View hierarchy.
     * @param attachToRoot The result of binding must be added to the parent view if attachToRoot is true.
     */
    @NonNull
    public static ModuleHomeworkListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // false makes inflate return this layout's root instead of the parent. The parent, when
        // given, only supplies layout params.
        View view = inflater.inflate(R.layout.module_homework_list_item, root, false);
        // A null root with attachToRoot true throws a NullPointerException on addView.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds an instance of ModuleHomeworkListItemBinding.
     *
     * @param rootView A root view of the binding instance.
     */
    @NonNull
    public static ModuleHomeworkListItemBinding bind(@NonNull View rootView) {
        // Keeps the id of the most recent lookup so the message after a break names the view not
        // found.
        int viewId;
        // Fourteen lookups run in field order and stop at the first null. Only that first missing
        // id is reported, even if later ones are also absent.
        notfound: {
            ImageView ivTop_bind;
            viewId = R.id.iv_top;
            ivTop_bind = rootView.findViewById(viewId);
            if (ivTop_bind == null) {
                break notfound;
            }
            LinearLayout llHomeworkName_bind;
            viewId = R.id.ll_homework_name;
            llHomeworkName_bind = rootView.findViewById(viewId);
            if (llHomeworkName_bind == null) {
                break notfound;
            }
            TextView tvAnswerSheet_bind;
            viewId = R.id.tv_answer_sheet;
            tvAnswerSheet_bind = rootView.findViewById(viewId);
            if (tvAnswerSheet_bind == null) {
                break notfound;
            }
            TextView tvClass_bind;
            viewId = R.id.tv_class;
            tvClass_bind = rootView.findViewById(viewId);
            if (tvClass_bind == null) {
                break notfound;
            }
            TextView tvCommit_bind;
            viewId = R.id.tv_commit;
            tvCommit_bind = rootView.findViewById(viewId);
            if (tvCommit_bind == null) {
                break notfound;
            }
            TextView tvCommitValue_bind;
            viewId = R.id.tv_commit_value;
            tvCommitValue_bind = rootView.findViewById(viewId);
            if (tvCommitValue_bind == null) {
                break notfound;
            }
            TextView tvHomeworkName_bind;
            viewId = R.id.tv_homework_name;
            tvHomeworkName_bind = rootView.findViewById(viewId);
            if (tvHomeworkName_bind == null) {
                break notfound;
            }
            TextView tvHomeworkNumber_bind;
            viewId = R.id.tv_homework_number;
            tvHomeworkNumber_bind = rootView.findViewById(viewId);
            if (tvHomeworkNumber_bind == null) {
                break notfound;
            }
            TextView tvLayer_bind;
            viewId = R.id.tv_layer;
            tvLayer_bind = rootView.findViewById(viewId);
            if (tvLayer_bind == null) {
                break notfound;
            }
            TextView tvProficiency_bind;
            viewId = R.id.tv_proficiency;
            tvProficiency_bind = rootView.findViewById(viewId);
            if (tvProficiency_bind == null) {
                break notfound;
            }
            TextView tvProficiencyValue_bind;
            viewId = R.id.tv_proficiency_value;
            tvProficiencyValue_bind = rootView.findViewById(viewId);
            if (tvProficiencyValue_bind == null) {
                break notfound;
            }
            TextView tvState_bind;
            // The id is spelled tv_State with a capital S, unlike the other ids here. The layout
            // must use exactly this case or the lookup returns null.
            viewId = R.id.tv_State;
            tvState_bind = rootView.findViewById(viewId);
            if (tvState_bind == null) {
                break notfound;
            }
            TextView tvTime_bind;
            viewId = R.id.tv_time;
            tvTime_bind = rootView.findViewById(viewId);
            if (tvTime_bind == null) {
                break notfound;
            }
            TextView tvTimeLine_bind;
            viewId = R.id.tv_time_line;
            tvTimeLine_bind = rootView.findViewById(viewId);
            if (tvTimeLine_bind == null) {
                break notfound;
            }
            // Only reached when every lookup succeeded, so no field is null. The fourteen
            // arguments are positional, and most share the TextView type, so their order has to
            // match the constructor's.
            return new ModuleHomeworkListItemBinding((LinearLayout) rootView, ivTop_bind, llHomeworkName_bind, tvAnswerSheet_bind, tvClass_bind, tvCommit_bind, tvCommitValue_bind, tvHomeworkName_bind, tvHomeworkNumber_bind, tvLayer_bind, tvProficiency_bind, tvProficiencyValue_bind, tvState_bind, tvTime_bind, tvTimeLine_bind);
        }
        // Converts the numeric id to its resource name so the crash names the view, e.g. one
        // ending in id/tv_time.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
