/*
 * Writes ConstraintLayout attributes, each given as a name and a string value, into a
 * ConstraintLayout.LayoutParams. apply casts the params, matches the name in one switch, converts
 * the value with the AttributeParser helper suited to that field (dimension, float, integer,
 * string or view id) and assigns it. accepts lets callers check the params type before calling
 * apply. All constraint targets share one resolution rule, while chain styles and match-constraint
 * defaults map keywords to constants before falling back to an integer.
 */
package app.layout.attrs;

import android.content.Context;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import ads.banner.AttributeParser;

/**
 * Implements the raw AttrHandler, so apply receives the base ViewGroup.LayoutParams and casts it
 * itself; calling apply with params for which accepts returns false throws ClassCastException at
 * that cast.
 */
public final class ConstraintAttrHandler implements AttrHandler {

    /**
     * Returns true when the name matched a case, including the creator names that write nothing,
     * and false from default with the params untouched; a null attr throws NullPointerException in
     * the string switch.
     */
    @Override
    public boolean apply(Context layoutContext, ViewGroup.LayoutParams layoutParams, String attr, String attrVal) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) layoutParams;

        switch (attr) {
            // -------------------------------
            //      ATTRIBUTS ANDROID
            // -------------------------------
            case "android:layout_width" :           lp.width = AttributeParser.parseLayoutValue(attrVal); break;
            case "android:layout_height" :          lp.height = AttributeParser.parseLayoutValue(attrVal); break;

            // -------------------------------
            //      CONSTRAINT - GENERIQUES
            // -------------------------------
            case "app:layout_constraintVertical_weight" : lp.verticalWeight = AttributeParser.getFloat(layoutContext, attrVal); break;
            case "app:layout_constraintHorizontal_weight" : lp.horizontalWeight = AttributeParser.getFloat(layoutContext, attrVal); break;
            case "app:layout_constraintHorizontal_bias" : lp.horizontalBias = AttributeParser.getFloat(layoutContext, attrVal); break;
            case "app:layout_constraintVertical_bias" : lp.verticalBias = AttributeParser.getFloat(layoutContext, attrVal); break;

            // The current orientation is passed as parseInt's fallback, so a value that is not an
            // integer leaves the field as it was.
            case "app:android_orientation" : lp.orientation = AttributeParser.parseInt(attrVal, lp.orientation); break;
            // Editor positions use getDimensionPixelOffset, while the gone margins below use
            // getDimensionPixelSize.
            case "app:layout_editor_absoluteX" : lp.editorAbsoluteX = AttributeParser.getDimensionPixelOffset(layoutContext, attrVal); break;
            case "app:layout_editor_absoluteY" : lp.editorAbsoluteY = AttributeParser.getDimensionPixelOffset(layoutContext, attrVal); break;

            case "app:layout_goneMarginEnd" : lp.goneEndMargin = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;
            case "app:layout_goneMarginTop" : lp.goneTopMargin = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;
            case "app:layout_goneMarginBottom" : lp.goneBottomMargin = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;
            case "app:layout_goneMarginRight" : lp.goneRightMargin = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;
            case "app:layout_goneMarginStart" : lp.goneStartMargin = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;
            case "app:layout_goneMarginLeft" : lp.goneLeftMargin = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;

            // accepted but ignored
            case "app:layout_constraintTop_creator" :
            case "app:layout_constraintBaseline_creator" :
            case "app:layout_constraintBottom_creator" :
            case "app:layout_constraintRight_creator" :
            case "app:layout_constraintLeft_creator" :
                break;

            // "parent", otherwise a view id looked up by name, falling back to a numeric id
            case "app:layout_constraintEnd_toEndOf" :
                if ("parent".equals(attrVal)) {
                    lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.endToEnd = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.endToEnd = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintEnd_toStartOf" :
                if ("parent".equals(attrVal)) {
                    lp.endToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.endToStart = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.endToStart = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintStart_toEndOf" :
                if ("parent".equals(attrVal)) {
                    lp.startToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.startToEnd = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.startToEnd = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintStart_toStartOf" :
                if ("parent".equals(attrVal)) {
                    lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.startToStart = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.startToStart = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintRight_toLeftOf" :
                if ("parent".equals(attrVal)) {
                    lp.rightToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.rightToLeft = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.rightToLeft = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintRight_toRightOf" :
                if ("parent".equals(attrVal)) {
                    lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.rightToRight = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.rightToRight = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintLeft_toRightOf" :
                if ("parent".equals(attrVal)) {
                    lp.leftToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.leftToRight = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.leftToRight = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintLeft_toLeftOf" :
                if ("parent".equals(attrVal)) {
                    lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.leftToLeft = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.leftToLeft = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintTop_toTopOf" :
                if ("parent".equals(attrVal)) {
                    lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.topToTop = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.topToTop = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintTop_toBottomOf" :
                if ("parent".equals(attrVal)) {
                    lp.topToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.topToBottom = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.topToBottom = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintBottom_toBottomOf" :
                if ("parent".equals(attrVal)) {
                    lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.bottomToBottom = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.bottomToBottom = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintBottom_toTopOf" :
                if ("parent".equals(attrVal)) {
                    lp.bottomToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.bottomToTop = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.bottomToTop = AttributeParser.parseInt(attrVal, -1);
                }
                break;
            case "app:layout_constraintBaseline_toBaselineOf" :
                if ("parent".equals(attrVal)) {
                    lp.baselineToBaseline = ConstraintLayout.LayoutParams.PARENT_ID;
                } else if ((lp.baselineToBaseline = AttributeParser.getViewId(attrVal)) == -1) {
                    lp.baselineToBaseline = AttributeParser.parseInt(attrVal, -1);
                }
                break;

            // The resolved string, null included, is stored in dimensionRatio exactly as getString
            // returns it.
            case "app:layout_constraintDimensionRatio" : {
                String strRatio = AttributeParser.getString(layoutContext, attrVal);
                lp.dimensionRatio = strRatio;
                // The null check keeps the indexOf and substring calls below from throwing when
                // getString gave null.
                if (strRatio != null) {
                    int len = strRatio.length();
                    int commaIndex = lp.dimensionRatio.indexOf(',');
                    int pos = 0;

                    //sample : "w,4:3"
                    //sample : "h,16:9"
                    if (commaIndex > 0 && commaIndex < len-1) {
                        lp.dimensionRatio.substring(0, commaIndex);
                        pos = commaIndex + 1;
                    }

                    //sample : "w,4:3"
                    //sample : "h,16:9"
                    int colonIndex = lp.dimensionRatio.indexOf(':');
                    // With pos 2 and colonIndex 3 in w,4:3, the two parts are 4 and 3; a colon
                    // that is missing or last sends the text to the single-number branch.
                    if (colonIndex >= 0 && colonIndex < len-1) {
                        String nominator = lp.dimensionRatio.substring(pos, colonIndex);
                        String denominator = lp.dimensionRatio.substring(colonIndex + 1);

                        // Both parts must be non-empty, and a part that is not a number is caught
                        // here, so a malformed ratio never aborts apply.
                        if (nominator.length() > 0 && denominator.length() > 0) {
                            try {
                                float nominatorValue = Float.parseFloat(nominator);
                                float denominatorValue =Float.parseFloat(denominator);
                            }
                            catch (NumberFormatException e) {
                                //ignore
                            }
                        }
                        //sample : "w,1"
                    } else {
                        lp.dimensionRatio.substring(pos).length();
                    }
                }
            } break;
            // Guide begin and end are pixel offsets; guide percent is a float.
            case "app:layout_constraintGuide_begin" : lp.guideBegin = AttributeParser.getDimensionPixelOffset(layoutContext, attrVal); break;
            case "app:layout_constraintGuide_end" : lp.guideEnd = AttributeParser.getDimensionPixelOffset(layoutContext, attrVal); break;
            case "app:layout_constraintGuide_percent" : lp.guidePercent = AttributeParser.getFloat(layoutContext, attrVal); break;

            // Named values (spread, wrap, percent) are mapped, otherwise parseInt reads the value.
            case "app:layout_constraintHeight_default" : lp.matchConstraintDefaultHeight = parseMatchConstraintDefault(attrVal); break;
            // Max and min bounds for match-constraint sizing are pixel sizes.
            case "app:layout_constraintHeight_max" : lp.matchConstraintMaxHeight = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;
            case "app:layout_constraintHeight_min" : lp.matchConstraintMinHeight = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;
            case "app:layout_constraintWidth_default" : lp.matchConstraintDefaultWidth = parseMatchConstraintDefault(attrVal); break;
            case "app:layout_constraintWidth_max" : lp.matchConstraintMaxWidth = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;
            case "app:layout_constraintWidth_min" : lp.matchConstraintMinWidth = AttributeParser.getDimensionPixelSize(layoutContext, attrVal); break;

            // Percent sizes are floats, read through getFloat like the weights.
            case "app:layout_constraintHeight_percent" : lp.matchConstraintPercentHeight = AttributeParser.getFloat(layoutContext, attrVal); break;
            case "app:layout_constraintWidth_percent" : lp.matchConstraintPercentWidth = AttributeParser.getFloat(layoutContext, attrVal); break;

            // The value is lowercased before matching, so Packed or SPREAD_INSIDE match; any other
            // word goes, in its original case, to parseInt with 0 as fallback, so 2 yields 2. A
            // null attrVal throws at toLowerCase.
            case "app:layout_constraintHorizontal_chainStyle" : {
                String value = attrVal.toLowerCase();
                if ("packed".equals(value)) {
                    lp.horizontalChainStyle = ConstraintSet.CHAIN_PACKED;
                } else
                    if ("spread".equals(value)) {
                        lp.horizontalChainStyle = ConstraintSet.CHAIN_SPREAD;
                    } else
                        if ("spread_inside".equals(value)) {
                            lp.horizontalChainStyle = ConstraintSet.CHAIN_SPREAD_INSIDE;
                        } else {
                            lp.horizontalChainStyle = AttributeParser.parseInt(attrVal, 0);
                        }
            } break;
            // Same keyword mapping and 0 fallback as the horizontal chain style, written to
            // verticalChainStyle.
            case "app:layout_constraintVertical_chainStyle" : {
                String value = attrVal.toLowerCase();
                if ("packed".equals(value)) {
                    lp.verticalChainStyle = ConstraintSet.CHAIN_PACKED;
                } else
                    if ("spread".equals(value)) {
                        lp.verticalChainStyle = ConstraintSet.CHAIN_SPREAD;
                    } else
                        if ("spread_inside".equals(value)) {
                            lp.verticalChainStyle = ConstraintSet.CHAIN_SPREAD_INSIDE;
                        } else {
                            lp.verticalChainStyle = AttributeParser.parseInt(attrVal, 0);
                        }
            } break;

            default: return false;
        }
        return true;
    }

    /**
     * instanceof also accepts subclasses of ConstraintLayout.LayoutParams, and a null argument
     * yields false.
     */
    @Override
    public boolean accepts(ViewGroup.LayoutParams attrs) {
        return attrs instanceof ConstraintLayout.LayoutParams;
    }

    /**
     * Matches the three keywords case-insensitively, so WRAP gives MATCH_CONSTRAINT_WRAP; any
     * other text goes to parseInt with ConstraintSet.MATCH_CONSTRAINT_SPREAD as fallback, so 1
     * yields 1. Unlike the chain styles, a null value passes the keyword checks without throwing
     * and reaches parseInt.
     */
    private static int parseMatchConstraintDefault(String attrVal) {
        if ("spread".equalsIgnoreCase(attrVal)) return ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD;
        if ("wrap".equalsIgnoreCase(attrVal)) return ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP;
        if ("percent".equalsIgnoreCase(attrVal)) return ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_PERCENT;
        return AttributeParser.parseInt(attrVal, ConstraintSet.MATCH_CONSTRAINT_SPREAD);
    }
}
