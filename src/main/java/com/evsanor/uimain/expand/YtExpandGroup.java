/*
 * Expandable group of YtExpandChild items with isSupportedMore and defIsExpand flags.
 */
package com.evsanor.uimain.expand;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public class YtExpandGroup extends ExpandableGroup<YtExpandChild> {

    protected YtExpandGroup() {
        super(null);
    }


    public boolean isSupportedMore;

    public boolean defIsExpand;

}
