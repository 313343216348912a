/*
 * Lets a user pick friends to add to a classroom and hands the picks back to the caller as an
 * activity result. onCreate reads the stored UID and TOKEN and requests the friend list. The
 * response fills friends, which backs the adapter, and the row callbacks keep addFriends in step
 * with each row's checked flag. Send joins the picked UIDs with "|" into the "AddStudents" extra,
 * and cancel returns an empty string under the same key. A flag of "2" from the server clears the
 * stored UID and opens the login screen.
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
import com.ld.xhbtea.response.GetMyFriendsResponse;
import com.ld.xhbtea.utils.Utils;
import com.ld.xhbtea.view.QuickIndexBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AddStuToClassroomActivity extends MyActivity {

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
    @Bind(R.id.activity_add_stu_to_classroom)
    LinearLayout activityAddStuToClassroom;
    private String token;
    private String uid;
    /**
     * Holds the friend group at index 1 of the response; only this group is shown.
     */
    private List<GetMyFriendsResponse.ListsBeanX.ListsBean> grFriendsList;
    private Intent intent;
    /**
     * Row i of the list view and the quick index bar both refer to element i here.
     */
    private ArrayList<Friend> friends = new ArrayList<>();
    /**
     * A raw list of UIDs autoboxed as Integer. Removal relies on Integer.equals matching a boxed
     * int of the same value.
     */
    private List addFriends = new ArrayList();
    private String studentsID;
    private String addStuTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_stu_to_classroom);
        ButterKnife.bind(this);
        //获取登录的UID
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        addStuTag = Utils.getValue(this, "AddStuTag");
        // The literal "0" is sent as the s request parameter.
        getMyFriends(uid, token, "0");
    }

    @OnClick({R.id.tv_verify_qx, R.id.tv_verify_send, R.id.rl_tjmsr})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verify_qx:     //取消
                intent = new Intent();
                intent.putExtra("AddStudents","");
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.tv_verify_send:   //发送
                // With nothing picked this block is skipped, and studentsID keeps whatever value
                // it already held.
                if(addFriends.size()!=0){
                    // The result has a leading and a trailing separator: UIDs 12 and 34 give
                    // "|12|34|".
                    studentsID = "" +"|";
                    for (int i = 0; i < addFriends.size(); i++) {
                        studentsID+=addFriends.get(i) +"|";
                    }
                }
                intent = new Intent();
                intent.putExtra("AddStudents", studentsID);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.rl_tjmsr:
                // Started without finish, so this screen stays on the back stack beneath the
                // add-friend screen.
                intent = new Intent(this,AddFriendActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取好友列表
     *
     * @param uid
     * @param Token
     * @param s
     */
    private void getMyFriends(String uid, String Token, String s) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("s", s);
        Subscriber<GetMyFriendsResponse> subscriber = new Subscriber<GetMyFriendsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Utils.onErrorToast(AddStuToClassroomActivity.this, e);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(GetMyFriendsResponse getMyFriendsResponse) {
                String getMyFriendsFlag = getMyFriendsResponse.getFlag();
                String getMyFriendsDesc = getMyFriendsResponse.getDesc();
                if ("0".equals(getMyFriendsFlag)) {
                    // The response must carry at least two groups, since index 1 is read next.
                    List<GetMyFriendsResponse.ListsBeanX.ListsBean> tdFriendsList = getMyFriendsResponse.getLists().get(0).getLists();
                    grFriendsList = getMyFriendsResponse.getLists().get(1).getLists();
                    addListdatas();
                } else if ("2".equals(getMyFriendsFlag)) {
                    // The toast uses this activity's context after finish has been called.
                    goLoginActivity();
                    Toast.makeText(AddStuToClassroomActivity.this, getMyFriendsDesc, Toast.LENGTH_SHORT).show();
                }
            }
        };
        HttpMethods.getInstance().GetMyFriends(subscriber, options);
    }

    /**
     * 填充好友列表数据并设置监听
     */
    public void addListdatas(){
        // Appends to friends rather than replacing it, so rows accumulate if this runs more than
        // once.
        for (int i = 0; i < grFriendsList.size(); i++) {
            // Every row starts unchecked (0), and the row's numeric ID is stored as a string.
            friends.add(new Friend(grFriendsList.get(i).getNickName(), grFriendsList.get(i).getIDForDF(), grFriendsList.get(i).getLogo(), grFriendsList.get(i).getUID(), grFriendsList.get(i).getFirstA(), 0,
                    "" +grFriendsList.get(i).getID()));
        }
        final AddFriendsToClassroomAdapter addFriendsToClassroomAdapter = new AddFriendsToClassroomAdapter(this, friends);
        listview.setAdapter(addFriendsToClassroomAdapter);
        addFriendsToClassroomAdapter.setOnAddFriendToClassroomItemActionListener(new OnAddFriendToClassroomItemActionListener() {
            @Override
            public void OnItemClick(int position) {
            }

            @Override
            public void OnItemRlOnckStu(int mPosition) {
                //点击圆加号
                friends.get(mPosition).setIscheck(1);
                addFriendsToClassroomAdapter.notifyDataSetChanged();
                int friendID = friends.get(mPosition).getUID();
                addFriends.add(friendID);
                tvVerifySend.setText("完成("+addFriends.size()+")");
            }
            @Override
            public void OnItemRlCkStu(int mPosition) {
                //勾点击项
                friends.get(mPosition).setIscheck(0);
                addFriendsToClassroomAdapter.notifyDataSetChanged();
                int friendID = friends.get(mPosition).getUID();
                // Clears every entry equal to this UID before the label count is refreshed.
                for (int i = 0; i < addFriends.size(); i++) {
                    if(addFriends.get(i).equals(friendID)){
                        addFriends.remove(i);
                    }
                }
                tvVerifySend.setText("完成("+addFriends.size()+")");
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row only logs its name; picking goes through the adapter callbacks
                // above.
                String name = friends.get(position).name;
                Log.d("br8787878","好友姓名4777777"+name);
            }
        });

        quickIndexBar.setOnTouchLetterListener(new QuickIndexBar.OnTouchLetterListener() {
            @Override
            public void onTouchLetter(String letter) {
                // Scans in list order and stops at the first row whose pinyin starts with the
                // touched letter. If nothing matches, the list does not move.
                for (int i = 0; i < friends.size(); i++) {
                    // Assumes every friend's pinYin is non-empty, since charAt(0) throws on an
                    // empty string.
                    String firstLetter = "" + friends.get(i).pinYin.charAt(0);
                    if (firstLetter.equals(letter)) {
                        listview.setSelection(i);
                        break;
                    }
                }
            }

        });
    }

    /**
     * 回到登录界面
     */
    private void goLoginActivity() {
        // Clearing the stored UID forces a fresh login.
        Utils.putValue(this, "UID", "");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
