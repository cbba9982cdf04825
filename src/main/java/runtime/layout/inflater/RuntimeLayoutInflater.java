/*
 * Inflates a layout tree from a pull parser. inflateChildren walks each start tag below a parent.
 * For each tag, createViewFromTag builds the view through factory2 or factory, then onCreateView
 * for short names or createView for class names, and applies its attributes. LayoutParamsGenerator
 * builds the params from the parent's own generateDefaultLayoutParams. The view and its params are
 * both read from the one AttributeSet while the parser stands on the child's start tag, and only
 * then does recursion move the parser through the child's subtree. Reflected constructors are
 * cached by class name for all inflaters.
 */
package runtime.layout.inflater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.layout.attrs.AttrHandler;
import app.layout.attrs.LayoutAttrHandlers;
import app.view.attr.AttrHandlers;
import app.view.attr.ViewAttrHandler;

/**
 * Builds views from layout XML that was not compiled. Android refuses such an AttributeSet in
 * obtainStyledAttributes, so every view is made with its (Context) constructor and each attribute
 * goes, as "android:name" or "app:name", to the first handler of AttrHandlers (views) or
 * LayoutAttrHandlers (layout params) that applies it. Tags are framework short names or class
 * names; the factories may create a view first.
 */
public abstract class RuntimeLayoutInflater {

    public static final String TAG = "RuntimeLayoutInflater";

    /**
     * Shared so that the InflateException for a missing class carries no trace of its own, while
     * its cause keeps the ClassNotFoundException's trace.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * The android namespace also begins with this prefix, so qualifiedName must test ANDROID_NS
     * first. Any other namespace under it, such as res-auto, maps to "app:".
     */
    private static final String APP_NS_PREFIX = "http://schemas.android.com/apk/res";

    /**
     * Caches each (Context) constructor by class name for every inflater in the process, so
     * Class.forName and the lookup run once per class.
     */
    private static final Map<String, Constructor<? extends View>> CONSTRUCTORS = new HashMap<>();

    public final Context context;

    /** The context of the inflation in progress and a free slot, as LayoutInflater keeps them. */
    public final Object[] constructorArgs = new Object[2];

    public boolean factorySet;
    /**
     * createViewFromTag asks factory only when factory2 is null, so with both set factory is never
     * consulted.
     */
    public Factory factory;
    public Factory2 factory2;

    /**
     * Holds no state, so one instance serves every parent of this inflater.
     */
    public final LayoutParamsGenerator paramsGenerator = new LayoutParamsGenerator();

    protected RuntimeLayoutInflater(Context context) {
        this.context = context;
        this.constructorArgs[0] = context;
    }

    /**
     * Creates a view for a short tag name, or throws ClassNotFoundException.
     */
    protected abstract View onCreateView(String name, Context context) throws ClassNotFoundException;

    /**
     * Creates the view of a tag, through the factories first, and applies its attributes.
     */
    public View createViewFromTag(View parent, String name, Context context, AttributeSet attrs) {
        // A view tag takes its class from the class attribute and so goes on as a full class name.
        if ("view".equals(name)) {
            name = attrs.getAttributeValue(null, "class");
        }
        // A new request per tag carries this inflater, so a factory can fall back on it.
        InflateRequest request = new InflateRequest(this);
        View view = null;
        if (factory2 != null) {
            view = factory2.onCreateView(parent, name, context, attrs, request);
        } else if (factory != null) {
            view = factory.onCreateView(name, context, attrs, request);
        }
        try {
            // With no factory result, the dot decides: "TextView" goes to the subclass's
            // short-name lookup, and "androidx.cardview.widget.CardView" goes straight to
            // createView.
            if (view == null) {
                view = name.indexOf('.') == -1 ? onCreateView(name, context) : createView(name, context);
            }
        } catch (ClassNotFoundException e) {
            InflateException ie = new InflateException("Class not found " + name, e);
            // Only the wrapper's own trace is emptied; the ClassNotFoundException stays as its
            // cause.
            ie.setStackTrace(EMPTY_STACK_TRACE);
            throw ie;
        }
        // This also runs for factory-made views, so they still receive every attribute a handler
        // accepts.
        applyAttributes(view, attrs);
        return view;
    }

    /**
     * Creates a view of the named class with its (Context) constructor.
     */
    protected View createView(String className, Context context) throws ClassNotFoundException {
        Constructor<? extends View> constructor = CONSTRUCTORS.get(className);
        try {
            if (constructor == null) {
                // With initialize false, static initialization waits until the constructor runs.
                // asSubclass throws ClassCastException for a class that is not a View, which is
                // neither caught here nor cached.
                Class<? extends View> clazz = Class.forName(className, false, context.getClassLoader()).asSubclass(View.class);
                // Only a public (Context) constructor is found. A class with just (Context,
                // AttributeSet) fails with NoSuchMethodException, reported as InflateException.
                constructor = clazz.getConstructor(Context.class);
                constructor.setAccessible(true);
                CONSTRUCTORS.put(className, constructor);
            }
            return constructor.newInstance(context);
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new InflateException("Cannot create " + className, e);
        } catch (InvocationTargetException e) {
            // Passes on what the view's constructor itself threw, not the reflective wrapper.
            throw new InflateException("Cannot create " + className, e.getCause());
        }
    }

    /**
     * Creates the children of parent down to the parent's end tag, then finishes the parent's
     * inflation when asked (its onFinishInflate runs after its children's).
     */
    public void inflateChildren(XmlPullParser parser, View parent, Context context, AttributeSet attrs, boolean finishInflate)
            throws XmlPullParserException, IOException {
        // The loop stops on the END_TAG at the starting depth, which is the parent's own end tag.
        // Deeper end tags belong to children and are passed over, and END_DOCUMENT also ends it.
        final int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            // Text, comments and the children's end tags fall through here.
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            // requestFocus focuses the enclosing view and is consumed along with anything inside
            // it, so it creates no view.
            if ("requestFocus".equals(name)) {
                parent.requestFocus();
                skipTag(parser);
                continue;
            }
            // Either tag fails the whole inflation rather than being skipped.
            if ("merge".equals(name) || "include".equals(name)) {
                throw new InflateException("<" + name + " /> is not supported in a runtime layout");
            }
            // The view and its params must be built now, while attrs still describes this child's
            // start tag. The recursive call below moves the parser into the child's subtree.
            View view = createViewFromTag(parent, name, context, attrs);
            // Only a ViewGroup may hold child tags; any other view with children fails here with
            // ClassCastException.
            ViewGroup viewGroup = (ViewGroup) parent;
            ViewGroup.LayoutParams params = paramsGenerator.generateLayoutParams(viewGroup, attrs);
            // Inflates the child's own children and runs its onFinishInflate, all before the child
            // is added to its parent.
            inflateChildren(parser, view, context, attrs, true);
            viewGroup.addView(view, params);
        }
        // Every nested call passes true; with false, the caller keeps the parent's onFinishInflate
        // for itself.
        if (finishInflate) {
            // onFinishInflate is protected in View; invoking it reflectively still runs any
            // override in the view's class.
            invokeHidden(View.class, parent, "onFinishInflate");
        }
    }

    /**
     * Consumes a tag and everything inside it, up to its matching END_TAG or END_DOCUMENT.
     */
    private static void skipTag(XmlPullParser parser) throws XmlPullParserException, IOException {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            // skip
        }
    }

    /**
     * "android:name" for the android namespace, "app:name" for the app's, else the bare name.
     */
    static String qualifiedName(AttributeSet attrs, int index) {
        String namespace = attrs.getAttributeNamespace(index);
        String name = attrs.getAttributeName(index);
        if (ANDROID_NS.equals(namespace)) {
            return "android:" + name;
        }
        // Example: layout_constraintTop_toTopOf in the res-auto namespace becomes
        // "app:layout_constraintTop_toTopOf", and an attribute with no namespace keeps its bare
        // name.
        if (namespace != null && namespace.startsWith(APP_NS_PREFIX)) {
            return "app:" + name;
        }
        return name;
    }

    @SuppressWarnings("unchecked")
    static void applyAttributes(View view, AttributeSet attrs) {
        // Handlers are tried in list order per attribute. The first that applies to this view and
        // returns true from apply takes it. An attribute no handler accepts is dropped without
        // error.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String key = qualifiedName(attrs, i);
            String value = attrs.getAttributeValue(i);
            for (ViewAttrHandler handler : AttrHandlers.handlers) {
                if (handler.isApplicable(view) && handler.apply(view, key, value)) {
                    break;
                }
            }
        }
    }

    /**
     * Calls a protected framework method (onFinishInflate, generateDefaultLayoutParams) that the
     * view's class may override.
     */
    static Object invokeHidden(Class<?> owner, View target, String methodName) {
        try {
            // Looked up on the declaring framework class, since getDeclaredMethod sees only that
            // class's own methods; invoke still dispatches to the target's override.
            Method method = owner.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method.invoke(target);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            // A missing or inaccessible method surfaces as IllegalStateException, unlike failures
            // inside the method.
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // A RuntimeException thrown by the method passes through unchanged; a checked
            // exception or an Error is wrapped in InflateException.
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new InflateException(cause);
        }
    }

    public interface Factory {
        View onCreateView(String name, Context context, AttributeSet attrs, InflateRequest request);
    }

    /**
     * Factory2 also receives the parent view, and createViewFromTag prefers it to Factory.
     */
    public interface Factory2 extends Factory {
        View onCreateView(View parent, String name, Context context, AttributeSet attrs, InflateRequest request);
    }

    /**
     * Asks the first factory pair, then the second.
     */
    public static class FactoryMerger implements Factory2 {
        /**
         * f1 and f2 must be non-null. f12 or f22 may be null, and then the plain factory of the
         * same pair is asked instead.
         */
        private final Factory f1;
        private final Factory f2;
        private final Factory2 f12;
        private final Factory2 f22;

        public FactoryMerger(Factory f1, Factory2 f12, Factory f2, Factory2 f22) {
            this.f1 = f1;
            this.f2 = f2;
            this.f12 = f12;
            this.f22 = f22;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs, InflateRequest request) {
            // Without a parent, only the plain factories are asked, and f2 only when f1 returns
            // null.
            View v = f1.onCreateView(name, context, attrs, request);
            return v != null ? v : f2.onCreateView(name, context, attrs, request);
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs, InflateRequest request) {
            // Example: with f12 null and f1 returning null for "Button", f22 is asked next, or f2
            // when f22 is null. A non-null first answer ends the search.
            View v = f12 != null ? f12.onCreateView(parent, name, context, attrs, request)
                    : f1.onCreateView(name, context, attrs, request);
            if (v != null) {
                return v;
            }
            return f22 != null ? f22.onCreateView(parent, name, context, attrs, request)
                    : f2.onCreateView(name, context, attrs, request);
        }
    }

    /**
     * Builds the parent's own LayoutParams and fills them through LayoutAttrHandlers.
     */
    public static class LayoutParamsGenerator {

        @SuppressWarnings("unchecked")
        public ViewGroup.LayoutParams generateLayoutParams(ViewGroup parent, AttributeSet attrs) {
            // The parent's own generateDefaultLayoutParams runs, so a ConstraintLayout parent
            // yields ConstraintLayout.LayoutParams and handlers see that type through accepts.
            ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) invokeHidden(ViewGroup.class, parent, "generateDefaultLayoutParams");
            Context context = parent.getContext();
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String key = qualifiedName(attrs, i);
                String value = attrs.getAttributeValue(i);
                // Same first-accepting-handler rule as applyAttributes, but handlers are filtered
                // by params type and receive the parent's context.
                for (AttrHandler handler : LayoutAttrHandlers.handlers) {
                    if (handler.accepts(params) && handler.apply(context, params, key, value)) {
                        break;
                    }
                }
            }
            // validate runs once, after every attribute is set, so ConstraintLayout's derived
            // fields reflect all the constraints.
            if (params instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) params).validate();
            }
            return params;
        }
    }
}
