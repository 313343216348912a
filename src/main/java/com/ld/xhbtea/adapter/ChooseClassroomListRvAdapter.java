/*
 * Feeds RecyclerView rows for rooms from GetMyClassroomsResponse, showing the name, "ID:" plus the
 * display id, and the grade and subject joined by one space. Holders cache the three TextViews, so
 * each bind only sets text. A null list counts as zero rows rather than throwing, so the adapter
 * can be attached before data arrives. Taps reach OnChooseClassRoomItemListener with the holder's
 * current position.
 */
package com.ld.xhbtea.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ld.xhbtea.R;
import com.ld.xhbtea.response.GetMyClassroomsResponse;

import java.util.List;

/**
 * Rooms to pick from: name, display id, grade and subject; a tap picks the row.
 */
public class ChooseClassroomListRvAdapter extends RecyclerView.Adapter<ChooseClassroomListRvAdapter.ViewHolder> {

    private final Context context;
    private final List<GetMyClassroomsResponse.ListsBean> list;
    private OnChooseClassRoomItemListener onChooseClassRoomItemListener;

    public ChooseClassroomListRvAdapter(Context context, List<GetMyClassroomsResponse.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnChooseClassRoomItemListener(OnChooseClassRoomItemListener listener) {
        onChooseClassRoomItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_classroom, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetMyClassroomsResponse.ListsBean room = list.get(position);
        holder.tvName.setText(room.getRoomName());
        holder.tvId.setText("ID:" + room.getRoomIDDF());
        // String concatenation turns a null grade or subject into the text "null"; e.g. grade "G3"
        // with a null subject shows "G3 null".
        holder.tvInfo.setText(room.getGrade() + " " + room.getSubject());
        // The listener field is read when the tap happens, so a listener set after binding still
        // takes effect; while it is null the tap is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChooseClassRoomItemListener != null) {
                    onChooseClassRoomItemListener.OnClassroomItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvId, tvInfo;

        ViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.item_choose_classroom_name);
            tvId = (TextView) v.findViewById(R.id.item_choose_classroom_id);
            tvInfo = (TextView) v.findViewById(R.id.item_choose_classroom_info);
        }
    }
}
