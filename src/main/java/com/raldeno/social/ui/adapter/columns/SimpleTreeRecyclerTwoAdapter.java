/*
 * Shows a checkable tree of nodes in a RecyclerView on top of TreeRecyclerAdapter. The node list
 * and expand settings go to the superclass through either constructor, and each visible node is
 * then handed to onBindViewHolder. Each row is a user_list_item layout whose checkbox, icon, label
 * and role text are filled from the node. A checkbox tap is passed back to the inherited
 * setChecked with the box's new state.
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

public class SimpleTreeRecyclerTwoAdapter extends TreeRecyclerAdapter
{

	/**
	 * Passes the node list, the depth to expand to at start and the two expand-state icon
	 * resources straight to the superclass.
	 */
	public SimpleTreeRecyclerTwoAdapter(RecyclerView mTree, Context context, List<Node> datas,
			int defaultExpandLevel, int expandIcon, int noExpandIcon) {
		super(mTree, context, datas, defaultExpandLevel, expandIcon, noExpandIcon);
	}

	/**
	 * Same as the constructor above, but without the expand-icon resources.
	 */
	public SimpleTreeRecyclerTwoAdapter(RecyclerView mTree, Context context, List<Node> datas,
			int defaultExpandLevel) {
		super(mTree, context, datas, defaultExpandLevel);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		MyHoder myHoder = new MyHoder(View.inflate(mContext, R.layout.user_list_item, null));
		return myHoder;
	}

	@Override
	public void onBindViewHolder(final Node node, RecyclerView.ViewHolder holder, int position) {
		final MyHoder viewHolder = ((MyHoder)holder);
		// The listener is set again on every bind so that a recycled holder reports the node it
		// now shows, not the one it showed before. CheckBox has already toggled when onClick runs,
		// so isChecked() gives the new state.
		viewHolder.cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setChecked(node, viewHolder.cb.isChecked());
			}
		});
		// Both branches are needed, because a recycled checkbox keeps its old state unless it is
		// overwritten.
		if (node.isChecked())
			viewHolder.cb.setChecked(true);
		else
			viewHolder.cb.setChecked(false);
		// -1 marks a node with no icon. INVISIBLE rather than GONE keeps the icon's space, so
		// labels stay aligned across rows.
		if (node.getIcon() == -1) {
			viewHolder.icon.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.icon.setVisibility(View.VISIBLE);
			viewHolder.icon.setImageResource(node.getIcon());
		}

		viewHolder.label.setText(node.getName());
		// Role text shows only when the isuser flag is the string "1" and the role name is
		// non-empty. Every other case hides it with GONE, so a recycled row never shows the role
		// of its previous node.
		if (node.getIsuser() != null && node.getIsuser().equals("1"))
		{
			if(node.getRolename() != null && node.getRolename().length() > 0) {
				viewHolder.id_rolname.setVisibility(View.VISIBLE);
				viewHolder.id_rolname.setText(node.getRolename());
			} else
			{
				viewHolder.id_rolname.setVisibility(View.GONE);
			}
		}
		else
		{
			viewHolder.id_rolname.setVisibility(View.GONE);
		}
	}

	/**
	 * view holder
	 */
	class MyHoder extends RecyclerView.ViewHolder{
		public CheckBox cb;
		public TextView label;
		public ImageView icon;
		public TextView id_rolname;

		public MyHoder(View view) {
			super(view);
			cb = (CheckBox) view.findViewById(R.id.cb_select_tree);
			label = (TextView) view.findViewById(R.id.id_treenode_label);
			icon = (ImageView) view.findViewById(R.id.icon);
			id_rolname = (TextView) view.findViewById(R.id.id_rolname);
		}
	}
}
