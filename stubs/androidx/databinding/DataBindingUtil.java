// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no registry
// here serves; its Observable comes from the served androidx.databinding:databinding-common.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.blinkt.openvpn.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates a layout and builds its binding through the app's mapper and the mappers it depends on
 * (the generated merged mapper of a real build does the same).
 */
public class DataBindingUtil {
    private static final List<DataBinderMapper> MAPPERS = new ArrayList<>();

    static {
        addMapper(new DataBinderMapperImpl());
    }

    private static void addMapper(DataBinderMapper mapper) {
        for (DataBinderMapper known : MAPPERS) {
            if (known.getClass() == mapper.getClass()) {
                return;
            }
        }
        MAPPERS.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(dependency);
        }
    }

    /** Sets the activity's content to the layout and returns its binding, bound once already. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        T binding = bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
        // Runs the bindings at once, unlike androidx, whose setContentView leaves them pending
        // until the next frame.
        binding.executePendingBindings();
        return binding;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the last added child, unlike androidx, which binds all the views a merge
        // layout adds.
        return bind(null, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        throw new IllegalArgumentException("No binding for layout " + root.getResources().getResourceName(layoutId));
    }
}
