/*
 * Builds RecyclerView rows for the teacher's rooms from GetMyClassroomsResponse beans. Each bind
 * fills eight cached TextViews and attaches three click listeners, on the whole row, the change
 * label and the start label. All three report the holder's current adapter position to one
 * OnClassRoomItemListener. A null list shows no rows, and because the adapter holds the caller's
 * list reference, the owner calls the notify methods after changing it.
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
 * The teacher's rooms: name, display id, grade, subject, type and student count, with change and
 * start buttons.
 */
public class ClassroomListRVAdapter extends RecyclerView.Adapter<ClassroomListRVAdapter.ViewHolder> {

    private final Context context;
    private final List<GetMyClassroomsResponse.ListsBean> list;
    private OnClassRoomItemListener onClassRoomItemListener;

    public ClassroomListRVAdapter(Context context, List<GetMyClassroomsResponse.ListsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnClassRoomItemListener(OnClassRoomItemListener listener) {
        onClassRoomItemListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_classroom, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GetMyClassroomsResponse.ListsBean room = list.get(position);
        holder.tvName.setText(room.getRoomName());
        holder.tvId.setText("ID:" + room.getRoomIDDF());
        holder.tvGrade.setText(room.getGrade());
        holder.tvSubject.setText(room.getSubject());
        // rType 0 shows 小班互动; every other value, including any unexpected code, shows 大班直播.
        holder.tvType.setText(room.getRType() == 0 ? "小班互动" : "大班直播");
        // The count is followed by 人, e.g. a count of 12 shows "12人".
        holder.tvCount.setText(room.getStuCount() + "人");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassRoomItemListener != null) {
                    onClassRoomItemListener.OnClassroomItemClick(holder.getAdapterPosition());
                }
            }
        });
        // The change and start labels handle their own clicks, so a tap on them consumes the event
        // and the row's OnClassroomItemClick does not also fire.
        holder.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassRoomItemListener != null) {
                    onClassRoomItemListener.OnChangeClick(holder.getAdapterPosition());
                }
            }
        });
        holder.tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassRoomItemListener != null) {
                    // The position is read at tap time and is NO_POSITION (-1) for a row pending
                    // removal.
                    onClassRoomItemListener.OnKSSKClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName, tvId, tvGrade, tvSubject, tvType, tvCount, tvChange, tvStart;

        ViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.item_classroom_name);
            tvId = (TextView) v.findViewById(R.id.item_classroom_id);
            tvGrade = (TextView) v.findViewById(R.id.item_classroom_grade);
            tvSubject = (TextView) v.findViewById(R.id.item_classroom_subject);
            tvType = (TextView) v.findViewById(R.id.item_classroom_type);
            tvCount = (TextView) v.findViewById(R.id.item_classroom_count);
            tvChange = (TextView) v.findViewById(R.id.item_classroom_change);
            tvStart = (TextView) v.findViewById(R.id.item_classroom_start);
        }
    }
}
