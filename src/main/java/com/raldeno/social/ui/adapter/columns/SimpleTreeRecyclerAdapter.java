/*
 * Shows a tree of columns from the multilevel tree library, one row per visible Node, where each
 * row shows either a checkbox or an icon. The library's TreeRecyclerAdapter holds the nodes and
 * their checked state. This class inflates columns_list_item and mirrors a node's state onto the
 * row. On a checkbox click it passes the node and the new state to the library's setCheckedone.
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

public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter {


    String columnsId;
    String citationColumnsId;
    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                     int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }
    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                     int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    public void setid( String columnsId,String citationColumnsId ) {
        this.columnsId=columnsId;
        this.citationColumnsId=citationColumnsId;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHoder(View.inflate(mContext, R.layout.columns_list_item, null));
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        MyHoder viewHolder = (MyHoder) holder;
        // A new listener is set on every bind, so a recycled checkbox acts on the node now bound
        // to it. A CheckBox toggles before its click listener runs, so isChecked() gives the state
        // after the tap.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCheckedone(node,viewHolder.cb.isChecked());
            }
        });
        // Set in both branches so the reused view matches the node's stored state.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }
        // An icon value of -1 shows the checkbox and hides the icon. Any other value hides the
        // checkbox and shows that icon resource, so only rows with -1 can be checked by tapping.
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
     * Holds the label, checkbox and icon found once in the inflated row.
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
