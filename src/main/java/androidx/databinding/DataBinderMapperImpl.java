package androidx.databinding;

import android.view.View;

import com.galmero.weihai.R;
import com.galmero.weihai.databinding.ActivityAiChatBindingImpl;
import com.galmero.weihai.databinding.FragmentAiChatBindingImpl;

/**
 * The app's data-binding mapper, which DataBindingUtil creates by this name: it turns an inflated
 * layout that carries the data-binding tags into its binding. The app has two data-binding layouts,
 * activity_ai_chat and fragment_ai_chat; each root is tagged "layout/&lt;name&gt;_0". Their one
 * variable, vm, has id 1.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_ACTIVITY_AI_CHAT = "layout/activity_ai_chat_0";
    private static final String TAG_FRAGMENT_AI_CHAT = "layout/fragment_ai_chat_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.activity_ai_chat && layoutId != R.layout.fragment_ai_chat) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.activity_ai_chat) {
            if (TAG_ACTIVITY_AI_CHAT.equals(tag)) {
                return new ActivityAiChatBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_ai_chat is invalid. Received: " + tag);
        }
        if (TAG_FRAGMENT_AI_CHAT.equals(tag)) {
            return new FragmentAiChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_chat is invalid. Received: " + tag);
    }

    /**
     * Only merge layouts bind several root views; neither of the app's layouts is one.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (TAG_ACTIVITY_AI_CHAT.equals(tag)) {
            return R.layout.activity_ai_chat;
        }
        if (TAG_FRAGMENT_AI_CHAT.equals(tag)) {
            return R.layout.fragment_ai_chat;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        switch (localId) {
            case 0:
                return "_all";
            case 1:
                return "vm";
            default:
                return null;
        }
    }
}
