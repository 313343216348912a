/*
 * Lets the user pick friends from a list and send their IDs to be added to a room. onCreate reads
 * the stored UID, token and room ID, then requests the friend list. When that reply arrives,
 * addListdatas builds the Friend objects, the adapter, and the list and index-bar listeners.
 * Checking or unchecking a row updates both that Friend's check state and the addFriends ID list.
 * The send button joins those IDs into one string for addedStudToRoom. Both requests use the same
 * uid and token, and a flag of "2" from either one clears the UID and opens the login screen.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.adapter.AddFriendsToClassroomAdapter;
import com.ld.xhbtea.adapter.OnAddFriendToClassroomItemActionListener;
import com.ld.xhbtea.bean.Friend;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.AddedStudToRoomResponse;
import com.ld.xhbtea.response.GetMyFriendsResponse;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ClassroomAddStudentsActivity extends MyActivity {


    @Bind(R.id.tv_verify_qx)
    TextView tvVerifyQx;
    @Bind(R.id.tv_verify_send)
    TextView tvVerifySend;
    @Bind(R.id.et_ss)
    EditText etSs;
    @Bind(R.id.rl_tjmsr)
    RelativeLayout rlTjmsr;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.quickIndexBar)
    QuickIndexBar quickIndexBar;
    @Bind(R.id.activity_classroom_add_students)
    LinearLayout activityClassroomAddStudents;


    /**
     * Backs the list adapter and is only filled in addListdatas, so it stays empty until the
     * friend request succeeds; row positions from the adapter and the list index into it.
     */
    private ArrayList<Friend> friends = new ArrayList<Friend>();
    private String uid;
    private String token;
    private String roomIDDF;
    /**
     * Holds the second group (index 1) of the friend reply; addListdatas reads it, so it must be
     * set before that call.
     */
    private List<GetMyFriendsResponse.ListsBeanX.ListsBean> grFriendsList;
    //记录选择好友ID
    private List addFriends = new ArrayList();
    /**
     * Rebuilt from addFriends on each press of the send button.
     */
    private String studentsID;

    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_add_students);
        ButterKnife.bind(this);

        // The three values are read once from storage through Utils, and the requests below use
        // these copies.
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        roomIDDF = Utils.getValue(this, "roomIDDF");

        // The request starts only after binding, since its reply handler uses listview,
        // quickIndexBar and tvVerifySend.
        getMyFriends(uid, token, "0");
    }

    @OnClick({R.id.tv_verify_qx, R.id.tv_verify_send, R.id.rl_tjmsr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_qx:
                finish();
                break;
            case R.id.tv_verify_send:
                // With no friend selected, pressing send does nothing.
                if (addFriends.size() == 0) {

                } else {

                    // The string starts with a bar and each ID is followed by one, so the IDs "12"
                    // and "34" give "|12|34|".
                    studentsID = "|";
                    for (int i = 0; i < addFriends.size(); i++) {
                        studentsID = studentsID + addFriends.get(i) + "|";
                    }
                    // The last two arguments fill the t and msg request parameters with "0" and an
                    // empty message.
                    addedStudToRoom(uid, studentsID, token, roomIDDF, "0", "");
                }
                break;
            case R.id.rl_tjmsr:
                Utils.putValue(ClassroomAddStudentsActivity.this,"AddMSR","addMSR");

                intent = new Intent(ClassroomAddStudentsActivity.this, AddFriendActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Puts the six parameters in a map and sends them through HttpMethods; the subscriber shows a
     * loading indicator from start until completion or error.
     */
    private void addedStudToRoom(String uid, String StudID, String Token, String roomIDDF, String t, String msg) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("StudID", StudID);
        options.put("Token", Token);
        options.put("roomIDDF", roomIDDF);
        options.put("t", t);
        options.put("msg", msg);
        Subscriber<AddedStudToRoomResponse> subscriber = new Subscriber<AddedStudToRoomResponse>() {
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
                Utils.onErrorToast(ClassroomAddStudentsActivity.this, e);
            }

            @Override
            public void onNext(AddedStudToRoomResponse addedStudToRoomResponse) {
                String addedStudToRoomFlag = addedStudToRoomResponse.getFlag();
                String addedStudToRoomDesc = addedStudToRoomResponse.getDesc();
                // A flag of "0" closes this screen and "2" goes to login; the server's description
                // is shown as a toast whatever the flag is.
                if ("0".equals(addedStudToRoomFlag)) {
                    finish();
                } else if ("2".equals(addedStudToRoomFlag)) {
                    goLoginActivity();
                }
                Toast.makeText(ClassroomAddStudentsActivity.this, addedStudToRoomDesc, Toast.LENGTH_SHORT).show();
            }
        };
        HttpMethods.getInstance().addedStudToRoom(subscriber, options);
    }

    /**
     * Unlike addedStudToRoom, this request shows no loading indicator; onCreate passes "0" for s.
     */
    private void getMyFriends(String uid, String Token, String s) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("s", s);
        Subscriber<GetMyFriendsResponse> subscriber = new Subscriber<GetMyFriendsResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            // A failed request is told and leaves the list empty.
            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(ClassroomAddStudentsActivity.this, e);
            }

            @Override
            public void onNext(GetMyFriendsResponse getMyFriendsResponse) {
                String getMyFriendsFlag = getMyFriendsResponse.getFlag();
                String getMyFriendsDesc = getMyFriendsResponse.getDesc();
                if ("0".equals(getMyFriendsFlag)) {
                    // The reply is read as at least two groups of lists, and only the second group
                    // feeds this screen.
                    List<GetMyFriendsResponse.ListsBeanX.ListsBean> hyStuList = getMyFriendsResponse.getLists().get(0).getLists();
                    grFriendsList = getMyFriendsResponse.getLists().get(1).getLists();
                    addListdatas();
                } else if ("2".equals(getMyFriendsFlag)) {
                    goLoginActivity();
                    // Only the "2" case shows the description; any other flag that is not "0"
                    // shows nothing.
                    Toast.makeText(ClassroomAddStudentsActivity.this, getMyFriendsDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpMethods.getInstance().GetMyFriends(subscriber, options);
    }

    //动态添加数据到集合中
    public void addListdatas() {
        //应该增加一个判断--好友列表的头像是不是和自己头像同名的也可能是同一个人。。。。
        for (int i = 0; i < grFriendsList.size(); i++) {
            // Each Friend starts unchecked (0), and the server's ID is turned into a string by
            // joining it to "".
            friends.add(new Friend(grFriendsList.get(i).getNickName(), grFriendsList.get(i).getIDForDF(), grFriendsList.get(i).getLogo(), grFriendsList.get(i).getUID(), grFriendsList.get(i).getFirstA(), 0, "" + grFriendsList.get(i).getID()));
        }
        // The adapter is local; the listeners below capture it so they can refresh the rows after
        // a check state changes.
        final AddFriendsToClassroomAdapter addFriendsToClassroomAdapter = new AddFriendsToClassroomAdapter(ClassroomAddStudentsActivity.this, friends);
        listview.setAdapter(addFriendsToClassroomAdapter);
        addFriendsToClassroomAdapter.setOnAddFriendToClassroomItemActionListener(new OnAddFriendToClassroomItemActionListener() {
            @Override
            public void OnItemClick(final int position) {

            }

            @Override
            public void OnItemRlOnckStu(final int mPosition) {
                // Checking a row marks it and appends its IDForDF; the button then shows the
                // count, so three picks give "完成(3)".
                friends.get(mPosition).setIscheck(1);
                addFriendsToClassroomAdapter.notifyDataSetChanged();

                String friendID = friends.get(mPosition).getIDForDF();
                addFriends.add(friendID);
                tvVerifySend.setText("完成(" + addFriends.size() + ")");
            }

            @Override
            public void OnItemRlCkStu(int mPosition) {
                friends.get(mPosition).setIscheck(0);
                addFriendsToClassroomAdapter.notifyDataSetChanged();

                String friendID = friends.get(mPosition).getIDForDF();
                // Scans the whole ID list and removes entries equal to the row's IDForDF; the
                // button text then shows the new count.
                for (int i = 0; i < addFriends.size(); i++) {
                    if (addFriends.get(i).equals(friendID)) {
                        addFriends.remove(i);
                    }
                }
                tvVerifySend.setText("完成(" + addFriends.size() + ")");
            }

        });

        //列表数据点击监听

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row only logs the friend's name.
                String name = friends.get(position).name;
                Log.d("br8787878", "好友姓名4777777" + name);
            }
        });
        //手指触摸后触发回调
        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                //根据letter查找第一个Index在listview的位置
                for (int i = 0; i < friends.size(); i++) {
                    // Each friend's pinYin must be non-empty for charAt(0), and the comparison is
                    // exact, so case must match the letter the bar sends.
                    char ch = friends.get(i).pinYin.charAt(0);
                    String findLetter = ch + "";
                    //判断返回str和本位首字母是否相等
                    if (findLetter.equals(letter)) {
                        // Because the scan starts at index 0, the list jumps to the first friend
                        // with that letter; with no match the position stays unchanged.
                        listview.setSelection(i);//就移动到当前位置
                        break;//找到就跳出循环
                    }
                }
            }
        });
    }

    /**
     * Blanks the stored UID, opens LoginActivity and closes this screen; the stored token is left
     * as it is.
     */
    private void goLoginActivity() {
        Utils.putValue(ClassroomAddStudentsActivity.this, "UID", "");
        Intent intent = new Intent(ClassroomAddStudentsActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

}
