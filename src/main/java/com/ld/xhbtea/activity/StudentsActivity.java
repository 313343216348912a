/*
 * Lists the students of the stored roomID and removes them through a right-side swipe menu. uid,
 * token and roomID are read once in onCreate, while getStudLists runs in every onResume, so the
 * list loads on first show and refreshes after returning from the add screen. getStudLists
 * replaces studentList wholesale, while delStudent removes a single row after the server's reply.
 * Both update the empty label and hand a "2" flag to toLogin.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.DelStudentResponse;
import com.ld.xhbtea.response.GetStudListsResponse;
import com.ld.xhbtea.utils.Utils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * The stored room's students. A row's swipe menu removes the student from the room; the add row
 * opens ClassroomAddStudentsActivity, and the list is fetched again whenever this screen shows.
 */
public class StudentsActivity extends MyActivity implements View.OnClickListener {

    private String uid;
    private String token;
    private String roomID;
    private SwipeMenuRecyclerView rvStudents;
    private TextView tvEmpty;
    /**
     * Backs studentsAdapter. Its indexes are the adapter positions that the swipe menu passes to
     * delStudent.
     */
    private final List<GetStudListsResponse.ListsBean> studentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students);
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        // Read once here, so a roomID stored while this screen is alive is not picked up until the
        // activity is created again.
        roomID = Utils.getValue(this, "roomID");
        tvEmpty = (TextView) findViewById(R.id.tv_students_empty);
        rvStudents = (SwipeMenuRecyclerView) findViewById(R.id.rv_students);
        rvStudents.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvStudents.setSwipeMenuCreator(swipeMenuCreator);
        rvStudents.setSwipeMenuItemClickListener(menuItemClickListener);
        rvStudents.setAdapter(studentsAdapter);
        findViewById(R.id.ll_students_back).setOnClickListener(this);
        findViewById(R.id.tv_students_add).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this single call covers the first load as well as
        // every return to the screen.
        getStudLists();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_students_back:
                finish();
                break;
            case R.id.tv_students_add:
                // Students added there appear when onResume fetches the list again after that
                // screen closes.
                startActivity(new Intent(this, ClassroomAddStudentsActivity.class));
                break;
        }
    }

    private final SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each row gets one delete item on its right side. The click listener never checks
            // which item was tapped, because this is the only one.
            rightMenu.addMenuItem(new SwipeMenuItem(StudentsActivity.this)
                    .setBackground(R.color.ff4343)
                    .setText("删除").setTextColor(Color.WHITE)
                    .setWidth(getResources().getDimensionPixelSize(R.dimen.dimen_80))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    };

    private final SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes at once, but the row stays until the server confirms the removal.
            menuBridge.closeMenu();
            // The adapter position is read at tap time and captured by delStudent, so the later
            // removal targets this index.
            delStudent(menuBridge.getAdapterPosition());
        }
    };

    private final RecyclerView.Adapter<RowHolder> studentsAdapter = new RecyclerView.Adapter<RowHolder>() {
        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student, parent, false));
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            GetStudListsResponse.ListsBean student = studentList.get(position);
            // Row text is the nickname, two spaces, then "ID:" and the display ID.
            holder.tvRow.setText(student.getNickName() + "  ID:" + student.getIDForDF());
        }

        @Override
        public int getItemCount() {
            return studentList.size();
        }
    };

    /**
     * Keeps the text view: the swipe list puts its own layout in itemView.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView tvRow;

        RowHolder(View view) {
            super(view);
            // The root of item_student must be a TextView, or this cast throws ClassCastException.
            tvRow = (TextView) view;
        }
    }

    /**
     * Handles a lost session: it shows desc, blanks the stored UID so later screens find no login,
     * opens LoginActivity and closes this list.
     */
    private void toLogin(String desc) {
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
        Utils.putValue(this, "UID", "");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void getStudLists() {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", token);
        options.put("roomID", roomID);
        Subscriber<GetStudListsResponse> subscriber = new Subscriber<GetStudListsResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(StudentsActivity.this, e);
            }

            @Override
            public void onNext(GetStudListsResponse getStudListsResponse) {
                String getStudListsFlag = getStudListsResponse.getFlag();
                if ("0".equals(getStudListsFlag)) {
                    // Clearing first keeps repeated resumes from adding the same rows twice.
                    studentList.clear();
                    studentList.addAll(getStudListsResponse.getLists());
                    studentsAdapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(studentList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if ("2".equals(getStudListsFlag)) {
                    toLogin(getStudListsResponse.getDesc());
                } else {
                    Toast.makeText(StudentsActivity.this, getStudListsResponse.getDesc(), Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpMethods.getInstance().getStudLists(subscriber, options);
    }

    /**
     * Removes the student at position from the room; the row goes once the server agrees.
     */
    private void delStudent(final int position) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", token);
        options.put("roomID", roomID);
        // The request sends the student's UID, not the display ID shown in the row.
        options.put("StudID", studentList.get(position).getUID());
        Subscriber<DelStudentResponse> subscriber = new Subscriber<DelStudentResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(StudentsActivity.this, e);
            }

            @Override
            public void onNext(DelStudentResponse delStudentResponse) {
                String delStudentFlag = delStudentResponse.getFlag();
                if ("0".equals(delStudentFlag)) {
                    // position was fixed when the menu item was tapped, so this expects the list
                    // to be unchanged between the tap and the reply.
                    studentList.remove(position);
                    studentsAdapter.notifyItemRemoved(position);
                    // Rows after the removed one move up by one, so they are rebound with their
                    // new positions. For example, removing index 2 of 5 rebinds from index 2
                    // onward.
                    studentsAdapter.notifyItemRangeChanged(position, studentList.size());
                    tvEmpty.setVisibility(studentList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if ("2".equals(delStudentFlag)) {
                    toLogin(delStudentResponse.getDesc());
                    return;
                }
                // The reply's desc is toasted on success and for any flag other than "2".
                Toast.makeText(StudentsActivity.this, delStudentResponse.getDesc(), Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().delStudent(subscriber, options);
    }
}
