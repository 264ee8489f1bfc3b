/*
 * Shows a column tree in columns_list_item rows, each carrying either a checkbox or an icon, and
 * passes checkbox clicks to the library's setMoreCheckedLast. The nodes and their checked flags
 * belong to TreeRecyclerAdapter. Binding only mirrors a node's flag, icon and name onto the
 * recycled row.
 */
package com.raldeno.social.ui.adapter.columns;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.raldeno.social.R;

import java.util.List;

public class SimpleTreeRecyclerThreeAdapter extends TreeRecyclerAdapter{

    public SimpleTreeRecyclerThreeAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                          int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }
    public SimpleTreeRecyclerThreeAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                          int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHoder(View.inflate(mContext, R.layout.columns_list_item, null));
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        MyHoder viewHolder = (MyHoder) holder;
        // The listener is replaced on each bind so it refers to the node now shown. isChecked()
        // already reflects the tap when it runs.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMoreCheckedLast(node, viewHolder.cb.isChecked());
            }
        });
        // Both branches are needed because a reused checkbox keeps whatever state it last showed.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
        // An icon value of -1 shows the checkbox and hides the icon. Any other value hides the
        // checkbox and shows that resource, so only -1 rows can be ticked.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
            viewHolder.cb.setVisibility(View.VISIBLE);
        } else {
            viewHolder.cb.setVisibility(View.INVISIBLE);
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }
        viewHolder.label.setText(node.getName());

    }


    /**
     * Finds the label, checkbox and icon once per inflated row.
     */
    class MyHoder extends  RecyclerView.ViewHolder{
        public TextView label;
        public CheckBox cb;
        public ImageView icon;
        public MyHoder(View view) {
            super(view);
            cb=view.findViewById(R.id.cb_select_tree);
            label=view.findViewById(R.id.id_treenode_label);
            icon=view.findViewById(R.id.icon);
        }
    }



}
