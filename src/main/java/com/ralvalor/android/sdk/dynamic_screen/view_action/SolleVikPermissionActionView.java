package com.ralvalor.android.sdk.dynamic_screen.view_action;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.resources.SolleVikStyleables;
import app.action.Action;
import app.action.PermissionAction;

import java.util.List;
import java.util.Objects;

/**
 * Action which asks for the given permission.
 * <p>
 * Then you can choose when to run the next actions:
 * </p>
 * <ul>
 *     <li>{@link SolleVikPermissionActionView#val_permission_granted}</li>
 *     <li>{@link SolleVikPermissionActionView#val_permission_denied}</li>
 *     <li>{@link SolleVikPermissionActionView#val_always}</li>
 * </ul>
 */
@SuppressWarnings("unused")
public class SolleVikPermissionActionView extends ViewGroup implements SolleVikActionView {

    /**
     * Names of the XML attributes read below. ds_target is shared with the other action views.
     */
    public static final String ds_permissionActionTarget = "ds_target";
    public static final String ds_permissionName = "ds_permissionName";
    public static final String ds_permissionExecuteNextActionsCondition = "ds_permissionExecuteNextActionsCondition";
    /**
     * The only strings accepted by setPermissionExecuteNextActionsConditionString. The layout
     * attribute carries an int instead, mapped by the int overload.
     */
    private static final String val_permission_granted = "val_permission_granted";
    private static final String val_permission_denied = "val_permission_denied";
    private static final String val_always = "val_always";

    private int targetResId;
    private String permissionName;
    private PermissionAction.PermissionState executeNextActionsCondition;
    private PermissionAction action;

    @SuppressWarnings("unused")
    public SolleVikPermissionActionView(Context context) {
        super(context);

        extractAttributes(context, null, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikPermissionActionView(Context context,
                                             AttributeSet attrs) {
        super(context, attrs);

        extractAttributes(context, attrs, 0);
    }

    @SuppressWarnings("unused")
    public SolleVikPermissionActionView(Context context,
                                             AttributeSet attrs,
                                             int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        extractAttributes(context, attrs, defStyleAttrs);
    }

    /**
     * An absent ds_target gives 0 and an absent permission name gives null.
     */
    private void extractAttributes(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, SolleVikStyleables.SolleVikPermissionActionView, defStyleAttrs, 0);

        targetResId = a.getResourceId(SolleVikStyleables.SolleVikPermissionActionView_ds_target, 0);
        permissionName = a.getString(SolleVikStyleables.SolleVikPermissionActionView_ds_permissionName);
        // An absent condition defaults to 1, which maps to PERMRISSION_GRANTED. Any value outside
        // 1 to 3 throws from the constructor and so makes inflation fail.
        executeNextActionsCondition = createExecuteNextActionsCondition(a.getInt(SolleVikStyleables.SolleVikPermissionActionView_ds_permissionExecuteNextActionsCondition, 1));

        a.recycle();
    }

    /**
     * Right, now you have 3 choices for defining which condition which has to be met. Indeed,
     * you can execute the next step actions depending the user :
     * <ul>
     *     <li>if he gave the permission</li>
     *     <li>if he denied the permission</li>
     *     <li>or always</li>
     * </ul>
     */
    private PermissionAction.PermissionState createExecuteNextActionsCondition(int value) {
        // Mapping: 1 gives PERMRISSION_GRANTED, 2 gives PERMRISSION_DENIED and 3 gives ALWAYS.
        // Anything else throws IllegalStateException with no message.
        switch (value) {
            case 1:
                return PermissionAction.PermissionState.PERMRISSION_GRANTED;
            case 2:
                return PermissionAction.PermissionState.PERMRISSION_DENIED;
            case 3:
                return PermissionAction.PermissionState.ALWAYS;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Right, now you have 3 choices for defining which condition which has to be met. Indeed,
     * you can execute the next step actions depending the user :
     * <ul>
     *     <li>if he gave the permission</li>
     *     <li>if he denied the permission</li>
     *     <li>or always</li>
     * </ul>
     */
    private PermissionAction.PermissionState createExecuteNextActionsCondition(String value) {

        PermissionAction.PermissionState permissionState;

        // A null value throws NullPointerException before any case is checked. Matching is exact
        // and case-sensitive, and unknown strings throw IllegalStateException.
        switch (value) {
            case val_permission_granted:
                permissionState = PermissionAction.PermissionState.PERMRISSION_GRANTED;
                break;
            case val_permission_denied:
                permissionState = PermissionAction.PermissionState.PERMRISSION_DENIED;
                break;
            case val_always:
                permissionState = PermissionAction.PermissionState.ALWAYS;
                break;
            default:
                throw new IllegalStateException();
        }
        return permissionState;
    }

    /**
     * Provides the action instance after the inflate step.
     *
     * @return A {@link PermissionAction} instance.
     */
    @Override
    public Action getAction() {
        // Throws until onFinishInflate has built the action.
        if (action == null) {
            throw new IllegalStateException("getAction should be called after inflate");
        }
        return action;
    }

    /**
     * Left empty: children are never laid out, because they only carry configuration.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Children are all present here. Name, condition and target are copied now, so setter
        // calls after inflation do not reach the action.
        List<View> children = SolleVikActionViewUtils.collectChildren(this);

        action = new PermissionAction(targetResId,
                                      permissionName,
                                      executeNextActionsCondition,
                                      SolleVikActionViewUtils.extractNextActionCandidates(children),
                                      SolleVikActionViewUtils.extractFilter(children));
    }

    /**
     * Method that sets the target resource ID.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param targetResId Target resource ID.
     */
    @SuppressWarnings("unused")
    public void setTargetResId(int targetResId) {
        this.targetResId = targetResId;
    }

    /**
     * Method that sets the permission name.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param permissionName Permission name.
     */
    @SuppressWarnings("unused")
    public void setPermissionName(String permissionName) {
        // Only this setter rejects null. An absent ds_permissionName attribute still leaves the
        // field null.
        this.permissionName = Objects.requireNonNull(permissionName, "Object can not be null");
    }

    /**
     * Method that sets the permission execute next actions condition.
     * <p>
     * <b>This method must be call before the inflating of this view.</b>
     * </p>
     *
     * @param permissionExecuteNextActionsCondition Permission execute next actions condition.
     */
    @SuppressWarnings("unused")
    public void setPermissionExecuteNextActionsConditionString(String permissionExecuteNextActionsCondition) {
        // Goes through the string mapping, so a value from outside the val_ constants throws and
        // leaves the previous condition unchanged.
        this.executeNextActionsCondition = createExecuteNextActionsCondition(permissionExecuteNextActionsCondition);
    }
}
