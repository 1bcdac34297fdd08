/*
 * Backs a two-level menu in which each header is an ExpandedMenuModel and its sub-items come from
 * a map keyed by that header object. The list view asks for group and child counts and then calls
 * getGroupView and getChildView. Those methods reuse any recycled convertView, inflate a layout
 * otherwise, and fill in the icon name and drawable. The header list and the map must agree:
 * getChildrenCount returns 0 for headers that have no map entry, which keeps the list from asking
 * for their children. Ids are plain positions and are not marked stable.
 */
package com.mobile.vioc.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.vioc.R;
import com.mobile.vioc.ui.model.ChildMenuModel;
import com.mobile.vioc.ui.model.ExpandedMenuModel;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    ExpandableListView expandList;
    private final Context mContext;
    /**
     * Group order in the menu follows the order of this list.
     */
    private final List<ExpandedMenuModel> mListDataHeader; // header titles

    // Child data in format of header title, child title
    private final HashMap<ExpandedMenuModel, List<ChildMenuModel>> mListDataChild;

    public ExpandableListAdapter(Context context, List<ExpandedMenuModel> listDataHeader, HashMap<ExpandedMenuModel, List<ChildMenuModel>> listChildData, ExpandableListView expandableListView) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;
        expandList = expandableListView;
    }

    /**
     * Logs and returns the child. The group must have a list in the map; it is reached only for
     * positions that getChildrenCount allows.
     */
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        Log.d("CHILD", mListDataChild.get(mListDataHeader.get(groupPosition)).get(childPosititon).toString());
        return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildMenuModel childText = (ChildMenuModel) getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root layout params of list_submenu are not applied
            // by the inflater.
            convertView = infalInflater.inflate(R.layout.list_submenu, null);
        }
        TextView submenu_txtListChild = (TextView) convertView.findViewById(R.id.submenu);
        ImageView child_icon_img = (ImageView) convertView.findViewById(R.id.child_icon_img);
        submenu_txtListChild.setText(childText.getIconName());
        child_icon_img.setImageDrawable(childText.getMenuIconImg());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A header with no map entry counts as having no children instead of failing.
        if (mListDataChild.get(mListDataHeader.get(groupPosition)) != null) {
            return this.mListDataChild.get(this.mListDataHeader.get(groupPosition)).size();
        }

        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.mListDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Here we should retun the number of groups
        return this.mListDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ExpandedMenuModel headerTitle = (ExpandedMenuModel) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.listheader, null);
        }

        RelativeLayout submenu_txtListChild = (RelativeLayout) convertView.findViewById(R.id.rlayGroupView);
        TextView New_txtListChild = (TextView) convertView.findViewById(R.id.submenu);
        ImageView right_arrow_img = (ImageView) convertView.findViewById(R.id.right_arrow_img);
        ImageView iconimage = (ImageView) convertView.findViewById(R.id.iconimage);
        New_txtListChild.setTypeface(null, Typeface.BOLD);
        New_txtListChild.setText(headerTitle.getIconName());
        iconimage.setImageDrawable(headerTitle.getMenuIconImg());

        if (headerTitle.getRightArrowiconImg() != null) {
            right_arrow_img.setVisibility(View.VISIBLE);
            right_arrow_img.setImageDrawable(headerTitle.getRightArrowiconImg());
        } else {
            submenu_txtListChild.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            right_arrow_img.setVisibility(View.GONE);
        }

        Log.i("CHECK", " ABOVE_IF ==> Name : " + headerTitle.getIconName() + "===> Rotation Deg : " + headerTitle.getRotation());

        // Both branches apply the header's rotation to the icon; the "Call Us" case with a nonzero
        // rotation adds only a log line.
        if (headerTitle.getIconName().equalsIgnoreCase("Call Us") && headerTitle.getRotation() != 0) {
            Log.i("CHECK", " INSIDE_IF ==> Name : " + headerTitle.getIconName() + "===> Rotation Deg : " + headerTitle.getRotation());
            iconimage.setRotation(headerTitle.getRotation());
        } else {
            iconimage.setRotation(headerTitle.getRotation());
        }


        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
