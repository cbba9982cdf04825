/*
 * Republishes the generated styleable tables of the dynamic-screen action views as constants of
 * one class. Each int[] is the attribute list to pass to obtainStyledAttributes. Each int beside
 * it is the position of one attribute inside that list, for use with the TypedArray that call
 * returns. Every table here has a ds_target entry, and a few share other attributes, such as
 * ds_inputImageImportId or the terms-acceptance pair.
 */
package app.resources;

import com.ralvalor.toonify.R;

/**
 * Attribute tables of the dynamic-screen action views, as declared in res/values/attrs.xml.
 */
public final class SolleVikStyleables {

    /**
     * The constructor is private and never called, so the class only holds constants and cannot be
     * instantiated from outside.
     */
    private SolleVikStyleables() {
    }

    /**
     * The reward table has ds_target alone; a TypedArray obtained with it should be recycled after
     * reading, as with any obtainStyledAttributes result.
     */
    public static final int[] SolleVikAdsRewardActionView = R.styleable.SolleVikAdsRewardActionView;
    /**
     * This is the position of ds_target inside the reward table, not an attribute id, and it means
     * something only against this table's TypedArray.
     */
    public static final int SolleVikAdsRewardActionView_ds_target = R.styleable.SolleVikAdsRewardActionView_ds_target;

    /**
     * The buy table has two entries: the SKU attribute and ds_target.
     */
    public static final int[] SolleVikBuyActionView = R.styleable.SolleVikBuyActionView;
    /**
     * Index of ds_buyActionSku; read as a string, it yields null when the layout omits the
     * attribute.
     */
    public static final int SolleVikBuyActionView_ds_buyActionSku = R.styleable.SolleVikBuyActionView_ds_buyActionSku;
    public static final int SolleVikBuyActionView_ds_target = R.styleable.SolleVikBuyActionView_ds_target;

    /**
     * The click table; its event payload and target are looked up by the two indices below.
     */
    public static final int[] SolleVikClickActionView = R.styleable.SolleVikClickActionView;
    public static final int SolleVikClickActionView_ds_clickActionEventPayload = R.styleable.SolleVikClickActionView_ds_clickActionEventPayload;
    public static final int SolleVikClickActionView_ds_target = R.styleable.SolleVikClickActionView_ds_target;

    /**
     * The close table holds only ds_target, like several other action tables here.
     */
    public static final int[] SolleVikCloseActionView = R.styleable.SolleVikCloseActionView;
    public static final int SolleVikCloseActionView_ds_target = R.styleable.SolleVikCloseActionView_ds_target;

    /**
     * The delayed table has ds_delayMs and ds_target.
     */
    public static final int[] SolleVikDelayedActionView = R.styleable.SolleVikDelayedActionView;
    /**
     * This is only a position in the table: the value itself needs a TypedArray getter and its
     * default, which applies when the layout leaves the attribute out.
     */
    public static final int SolleVikDelayedActionView_ds_delayMs = R.styleable.SolleVikDelayedActionView_ds_delayMs;
    public static final int SolleVikDelayedActionView_ds_target = R.styleable.SolleVikDelayedActionView_ds_target;

    /**
     * The fade-on-scroll table has the target entry only.
     */
    public static final int[] SolleVikFadeOnScrollActionView = R.styleable.SolleVikFadeOnScrollActionView;
    public static final int SolleVikFadeOnScrollActionView_ds_target = R.styleable.SolleVikFadeOnScrollActionView_ds_target;

    /**
     * The forget-password table has the email attribute plus ds_target.
     */
    public static final int[] SolleVikForgetPasswordActionView = R.styleable.SolleVikForgetPasswordActionView;
    public static final int SolleVikForgetPasswordActionView_ds_forgetPasswordActionEmail = R.styleable.SolleVikForgetPasswordActionView_ds_forgetPasswordActionEmail;
    public static final int SolleVikForgetPasswordActionView_ds_target = R.styleable.SolleVikForgetPasswordActionView_ds_target;

    /**
     * The go-to-last-step table has an event payload attribute of its own, separate from the click
     * table's payload attribute.
     */
    public static final int[] SolleVikGoToLastStepActionView = R.styleable.SolleVikGoToLastStepActionView;
    public static final int SolleVikGoToLastStepActionView_ds_goToLastStepEventPayload = R.styleable.SolleVikGoToLastStepActionView_ds_goToLastStepEventPayload;
    public static final int SolleVikGoToLastStepActionView_ds_target = R.styleable.SolleVikGoToLastStepActionView_ds_target;

    /**
     * The hide table has the target only; the show table further down has the same shape.
     */
    public static final int[] SolleVikHideActionView = R.styleable.SolleVikHideActionView;
    public static final int SolleVikHideActionView_ds_target = R.styleable.SolleVikHideActionView_ds_target;

    /**
     * The hide-password table has the target only and is mirrored by the show-password table
     * further down.
     */
    public static final int[] SolleVikHidePasswordActionView = R.styleable.SolleVikHidePasswordActionView;
    public static final int SolleVikHidePasswordActionView_ds_target = R.styleable.SolleVikHidePasswordActionView_ds_target;

    /**
     * The inject-billing-text table has a SKU attribute and the target.
     */
    public static final int[] SolleVikInjectBillingTextActionView = R.styleable.SolleVikInjectBillingTextActionView;
    public static final int SolleVikInjectBillingTextActionView_ds_injectBillingTextSku = R.styleable.SolleVikInjectBillingTextActionView_ds_injectBillingTextSku;
    public static final int SolleVikInjectBillingTextActionView_ds_target = R.styleable.SolleVikInjectBillingTextActionView_ds_target;

    /**
     * The inject-input-text table holds only ds_target.
     */
    public static final int[] SolleVikInjectInputTextActionView = R.styleable.SolleVikInjectInputTextActionView;
    public static final int SolleVikInjectInputTextActionView_ds_target = R.styleable.SolleVikInjectInputTextActionView_ds_target;

    /**
     * The image-import table has four entries: id, maximum height, maximum width and target.
     */
    public static final int[] SolleVikInputImageImportActionView = R.styleable.SolleVikInputImageImportActionView;
    /**
     * ds_inputImageImportId also appears in the preview table, but the two index constants are
     * separate and may differ, so each is used only with its own table.
     */
    public static final int SolleVikInputImageImportActionView_ds_inputImageImportId = R.styleable.SolleVikInputImageImportActionView_ds_inputImageImportId;
    /**
     * The height and width limits are separate entries; what a missing one reads as depends on the
     * default passed when reading.
     */
    public static final int SolleVikInputImageImportActionView_ds_inputImageImportMaxHeightPixel = R.styleable.SolleVikInputImageImportActionView_ds_inputImageImportMaxHeightPixel;
    public static final int SolleVikInputImageImportActionView_ds_inputImageImportMaxWidthPixel = R.styleable.SolleVikInputImageImportActionView_ds_inputImageImportMaxWidthPixel;
    public static final int SolleVikInputImageImportActionView_ds_target = R.styleable.SolleVikInputImageImportActionView_ds_target;

    /**
     * The preview table has the shared import id and the target.
     */
    public static final int[] SolleVikInputImagePreviewActionView = R.styleable.SolleVikInputImagePreviewActionView;
    public static final int SolleVikInputImagePreviewActionView_ds_inputImageImportId = R.styleable.SolleVikInputImagePreviewActionView_ds_inputImageImportId;
    public static final int SolleVikInputImagePreviewActionView_ds_target = R.styleable.SolleVikInputImagePreviewActionView_ds_target;

    /**
     * The text-input table has six entries: id, minimum and maximum length, minimum and maximum
     * error, and target.
     */
    public static final int[] SolleVikInputTextActionView = R.styleable.SolleVikInputTextActionView;
    public static final int SolleVikInputTextActionView_ds_inputTextId = R.styleable.SolleVikInputTextActionView_ds_inputTextId;
    public static final int SolleVikInputTextActionView_ds_inputTextMaxError = R.styleable.SolleVikInputTextActionView_ds_inputTextMaxError;
    /**
     * Length limits and error attributes are distinct entries, each with its own index in this
     * table.
     */
    public static final int SolleVikInputTextActionView_ds_inputTextMaxLength = R.styleable.SolleVikInputTextActionView_ds_inputTextMaxLength;
    public static final int SolleVikInputTextActionView_ds_inputTextMinError = R.styleable.SolleVikInputTextActionView_ds_inputTextMinError;
    public static final int SolleVikInputTextActionView_ds_inputTextMinLength = R.styleable.SolleVikInputTextActionView_ds_inputTextMinLength;
    public static final int SolleVikInputTextActionView_ds_target = R.styleable.SolleVikInputTextActionView_ds_target;

    /**
     * The login table has email, password and target attributes.
     */
    public static final int[] SolleVikLoginActionView = R.styleable.SolleVikLoginActionView;
    public static final int SolleVikLoginActionView_ds_loginActionEmail = R.styleable.SolleVikLoginActionView_ds_loginActionEmail;
    public static final int SolleVikLoginActionView_ds_loginActionPassword = R.styleable.SolleVikLoginActionView_ds_loginActionPassword;
    public static final int SolleVikLoginActionView_ds_target = R.styleable.SolleVikLoginActionView_ds_target;

    /**
     * This table has ds_target only, as do the Facebook and Google login tables that follow.
     */
    public static final int[] SolleVikLoginAppleActionView = R.styleable.SolleVikLoginAppleActionView;
    public static final int SolleVikLoginAppleActionView_ds_target = R.styleable.SolleVikLoginAppleActionView_ds_target;

    public static final int[] SolleVikLoginFacebookActionView = R.styleable.SolleVikLoginFacebookActionView;
    public static final int SolleVikLoginFacebookActionView_ds_target = R.styleable.SolleVikLoginFacebookActionView_ds_target;

    public static final int[] SolleVikLoginGoogleActionView = R.styleable.SolleVikLoginGoogleActionView;
    public static final int SolleVikLoginGoogleActionView_ds_target = R.styleable.SolleVikLoginGoogleActionView_ds_target;

    /**
     * The navigate table has three entries: screen name, target and transparent-screen
     * destination.
     */
    public static final int[] SolleVikNavigateActionView = R.styleable.SolleVikNavigateActionView;
    public static final int SolleVikNavigateActionView_ds_navigateActionScreenName = R.styleable.SolleVikNavigateActionView_ds_navigateActionScreenName;
    public static final int SolleVikNavigateActionView_ds_target = R.styleable.SolleVikNavigateActionView_ds_target;
    /**
     * An entry the layout does not set simply reads as its getter's default.
     */
    public static final int SolleVikNavigateActionView_ds_transparentScreenDestination = R.styleable.SolleVikNavigateActionView_ds_transparentScreenDestination;

    /**
     * The next-step table has a survey question id and the target.
     */
    public static final int[] SolleVikNextStepActionView = R.styleable.SolleVikNextStepActionView;
    public static final int SolleVikNextStepActionView_ds_survey_question_id = R.styleable.SolleVikNextStepActionView_ds_survey_question_id;
    public static final int SolleVikNextStepActionView_ds_target = R.styleable.SolleVikNextStepActionView_ds_target;

    /**
     * The offer-premium-pass table holds only ds_target.
     */
    public static final int[] SolleVikOfferPremiumPassActionView = R.styleable.SolleVikOfferPremiumPassActionView;
    public static final int SolleVikOfferPremiumPassActionView_ds_target = R.styleable.SolleVikOfferPremiumPassActionView_ds_target;

    /**
     * The open-URL table has the URL attribute and the target.
     */
    public static final int[] SolleVikOpenUrlActionView = R.styleable.SolleVikOpenUrlActionView;
    public static final int SolleVikOpenUrlActionView_ds_openUrlActionUrl = R.styleable.SolleVikOpenUrlActionView_ds_openUrlActionUrl;
    public static final int SolleVikOpenUrlActionView_ds_target = R.styleable.SolleVikOpenUrlActionView_ds_target;

    /**
     * The permission table has the permission name, the condition for running the next actions,
     * and the target.
     */
    public static final int[] SolleVikPermissionActionView = R.styleable.SolleVikPermissionActionView;
    public static final int SolleVikPermissionActionView_ds_permissionExecuteNextActionsCondition = R.styleable.SolleVikPermissionActionView_ds_permissionExecuteNextActionsCondition;
    public static final int SolleVikPermissionActionView_ds_permissionName = R.styleable.SolleVikPermissionActionView_ds_permissionName;
    public static final int SolleVikPermissionActionView_ds_target = R.styleable.SolleVikPermissionActionView_ds_target;

    /**
     * The previous-step table has the target only.
     */
    public static final int[] SolleVikPreviousStepActionView = R.styleable.SolleVikPreviousStepActionView;
    public static final int SolleVikPreviousStepActionView_ds_target = R.styleable.SolleVikPreviousStepActionView_ds_target;

    /**
     * The read-video table has the target only.
     */
    public static final int[] SolleVikReadVideoActionView = R.styleable.SolleVikReadVideoActionView;
    public static final int SolleVikReadVideoActionView_ds_target = R.styleable.SolleVikReadVideoActionView_ds_target;

    /**
     * The register table has five entries: email, password, target and the terms-acceptance
     * checkbox pair.
     */
    public static final int[] SolleVikRegisterActionView = R.styleable.SolleVikRegisterActionView;
    public static final int SolleVikRegisterActionView_ds_registerActionEmail = R.styleable.SolleVikRegisterActionView_ds_registerActionEmail;
    public static final int SolleVikRegisterActionView_ds_registerActionPassword = R.styleable.SolleVikRegisterActionView_ds_registerActionPassword;
    public static final int SolleVikRegisterActionView_ds_target = R.styleable.SolleVikRegisterActionView_ds_target;
    /**
     * The checkbox pair recurs in the three social register tables below, each with its own
     * indices.
     */
    public static final int SolleVikRegisterActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterActionView_ds_termsAcceptanceCheckboxInverse;

    /**
     * The Apple register table has the target plus the checkbox pair, with no email or password.
     */
    public static final int[] SolleVikRegisterAppleActionView = R.styleable.SolleVikRegisterAppleActionView;
    public static final int SolleVikRegisterAppleActionView_ds_target = R.styleable.SolleVikRegisterAppleActionView_ds_target;
    public static final int SolleVikRegisterAppleActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterAppleActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterAppleActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterAppleActionView_ds_termsAcceptanceCheckboxInverse;

    /**
     * The Facebook register table has the same three attributes as the Apple one.
     */
    public static final int[] SolleVikRegisterFacebookActionView = R.styleable.SolleVikRegisterFacebookActionView;
    public static final int SolleVikRegisterFacebookActionView_ds_target = R.styleable.SolleVikRegisterFacebookActionView_ds_target;
    public static final int SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterFacebookActionView_ds_termsAcceptanceCheckboxInverse;

    /**
     * The Google register table has the same shape again.
     */
    public static final int[] SolleVikRegisterGoogleActionView = R.styleable.SolleVikRegisterGoogleActionView;
    public static final int SolleVikRegisterGoogleActionView_ds_target = R.styleable.SolleVikRegisterGoogleActionView_ds_target;
    public static final int SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckbox = R.styleable.SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckbox;
    public static final int SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckboxInverse = R.styleable.SolleVikRegisterGoogleActionView_ds_termsAcceptanceCheckboxInverse;

    /**
     * The return-to-app table has the target only.
     */
    public static final int[] SolleVikReturnToAppActionView = R.styleable.SolleVikReturnToAppActionView;
    public static final int SolleVikReturnToAppActionView_ds_target = R.styleable.SolleVikReturnToAppActionView_ds_target;

    /**
     * The show table has the target only.
     */
    public static final int[] SolleVikShowActionView = R.styleable.SolleVikShowActionView;
    public static final int SolleVikShowActionView_ds_target = R.styleable.SolleVikShowActionView_ds_target;

    /**
     * The show-password table has the target only.
     */
    public static final int[] SolleVikShowPasswordActionView = R.styleable.SolleVikShowPasswordActionView;
    public static final int SolleVikShowPasswordActionView_ds_target = R.styleable.SolleVikShowPasswordActionView_ds_target;

    /**
     * The survey-choice table is the largest here, with six entries: target, question id, answer
     * id, answer type, default and on-target.
     */
    public static final int[] SolleVikSurveyChoiceActionView = R.styleable.SolleVikSurveyChoiceActionView;
    public static final int SolleVikSurveyChoiceActionView_ds_surveyChoiceActionOnTarget = R.styleable.SolleVikSurveyChoiceActionView_ds_surveyChoiceActionOnTarget;
    public static final int SolleVikSurveyChoiceActionView_ds_surveyChoiceAnswerId = R.styleable.SolleVikSurveyChoiceActionView_ds_surveyChoiceAnswerId;
    public static final int SolleVikSurveyChoiceActionView_ds_surveyChoiceAnswerType = R.styleable.SolleVikSurveyChoiceActionView_ds_surveyChoiceAnswerType;
    public static final int SolleVikSurveyChoiceActionView_ds_surveyChoiceDefault = R.styleable.SolleVikSurveyChoiceActionView_ds_surveyChoiceDefault;
    public static final int SolleVikSurveyChoiceActionView_ds_surveyChoiceQuestionId = R.styleable.SolleVikSurveyChoiceActionView_ds_surveyChoiceQuestionId;
    public static final int SolleVikSurveyChoiceActionView_ds_target = R.styleable.SolleVikSurveyChoiceActionView_ds_target;

    /**
     * The seek-bar survey table has its own question id attribute and the target, distinct from
     * the choice table's ds_surveyChoiceQuestionId.
     */
    public static final int[] SolleVikSurveySeekBarActionView = R.styleable.SolleVikSurveySeekBarActionView;
    public static final int SolleVikSurveySeekBarActionView_ds_surveySeekBarQuestionId = R.styleable.SolleVikSurveySeekBarActionView_ds_surveySeekBarQuestionId;
    /**
     * As in every other table, this ds_target index is tied to this table alone.
     */
    public static final int SolleVikSurveySeekBarActionView_ds_target = R.styleable.SolleVikSurveySeekBarActionView_ds_target;
}
