package com.yao.guang.debugtools.model;

import android.content.Context;

import com.yao.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** One group of the debug panel: a title, a text built when the panel shows it, and its items. */
public class DebugModel {

    /** Builds the text of a model each time the panel shows it. */
    public interface ContentBuilder {
        String build();
    }

    private final Context context;
    private final String title;
    private final ContentBuilder content;
    private final List<DebugModelItem> items = new ArrayList<>();

    private DebugModel(Context context, String title, ContentBuilder content) {
        this.context = context;
        this.title = title;
        this.content = content;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, ContentBuilder content) {
        return new DebugModel(context, title, content);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    /** The model's text, or null if it has none. */
    public String getContent() {
        return content == null ? null : content.build();
    }

    public List<DebugModelItem> getItems() {
        return items;
    }
}
