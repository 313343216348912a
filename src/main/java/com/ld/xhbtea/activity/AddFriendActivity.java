/*
 * Lets the user search for other users and open a profile from the results. Typing echoes the text
 * into a tappable search row. Either that row or the keyboard's search action sends the trimmed
 * text to the search endpoint, together with the stored UID and token and a mode taken from the
 * stored AddMSR value. The response subscriber can fill friendsList and attach the adapter, show a
 * no-result popup, toast the server message or send the user back to login. Tapping a result
 * passes it as JSON to UserMessageActivity.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetStudForSearchResponse;
import com.ld.xhbtea.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class AddFriendActivity extends MyActivity {

    @Bind(R.id.et_ss_friend)
    EditText etSsFriend;
    @Bind(R.id.rl_clean)
    RelativeLayout rlClean;
    @Bind(R.id.rl_addfr_qx)
    RelativeLayout rlAddfrQx;
    @Bind(R.id.activity_add_friend)
    RelativeLayout activityAddFriend;
    @Bind(R.id.tv_ss_num)
    TextView tvSsNum;
    @Bind(R.id.ll_ss)
    LinearLayout llSs;
    @Bind(R.id.lv_ss_friends)
    ListView lvSsFriends;

    /**
     * Looked up only when the popup is shown, where it serves as the anchor for showAtLocation.
     */
    private RelativeLayout addFriendActivity;
    /**
     * Null until the first successful search; each successful response replaces it wholesale, and
     * the adapter reads it when rows are drawn.
     */
    private List<GetStudForSearchResponse.ListsBean> friendsList;
    private String uid;
    private String token;
    /**
     * When this equals the literal "addMSR", searches send s="0"; any other value, null included,
     * sends s="1".
     */
    private String addMSR;
    /**
     * A new window is created on every showNoUserPop call; the field lets the dismiss click reach
     * the current one.
     */
    private PopupWindow noUserPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
        // Credentials and mode are read once here, so this screen does not see stored values that
        // change after creation.
        uid = Utils.getValue(this, "UID");
        token = Utils.getValue(this, "TOKEN");
        addMSR = Utils.getValue(this, "AddMSR");
        searchStudent();
    }

    private void searchStudent() {
        etSsFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed; other actions return false
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString().trim();
                    String ssContent = etSsFriend.getText().toString().trim();
                    Log.d("br1414", "搜索内容：" + content);
                    Log.d("br1414", "搜索内容11111：" + ssContent);
                    // Empty or whitespace-only input shows a toast and sends no request.
                    if (!TextUtils.isEmpty(ssContent)) {
                        if ("addMSR".equals(addMSR)) {
                            getStudForSearch("0", "1", uid, token, ssContent);
                        } else {
                            getStudForSearch("1", "1", uid, token, ssContent);
                        }
                    } else {
                        Toast.makeText(AddFriendActivity.this, "ID号/手机号不能为空！", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
        etSsFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search row is visible only while there is text, and it shows exactly what
                // was typed.
                if (TextUtils.isEmpty(editable)) {
                    llSs.setVisibility(View.GONE);
                } else {
                    llSs.setVisibility(View.VISIBLE);
                    tvSsNum.setText(editable);
                }
            }
        });
    }

    @OnClick({R.id.rl_clean, R.id.rl_addfr_qx, R.id.ll_ss})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clean:
                // Setting empty text also fires afterTextChanged, which hides the search row.
                etSsFriend.setText("");
                // The list is cleared in place, and it is the same object the adapter reads, so
                // notifying redraws an empty list; a null or already empty list needs no redraw.
                if (friendsList != null && !friendsList.isEmpty()) {
                    friendsList.clear();
                    friendsListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_addfr_qx:
                finish();
                break;
            case R.id.ll_ss:
                String ssContent = etSsFriend.getText().toString().trim();
                // Unlike the keyboard path, empty input here is ignored without a toast.
                if (!TextUtils.isEmpty(ssContent)) {
                    if ("addMSR".equals(addMSR)) {
                        getStudForSearch("0", "1", uid, token, ssContent);
                    } else {
                        getStudForSearch("1", "1", uid, token, ssContent);
                    }
                }
                break;
        }
    }

    /**
     * This initializer runs when the activity object is constructed, so the adapter exists before
     * onCreate or onClick use it.
     */
    private BaseAdapter friendsListAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // Before the first search this returns 0, so the list draws nothing instead of reading
            // a null list.
            return friendsList == null ? 0 : friendsList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // ListView passes back recycled rows, so only missing rows are inflated.
            if (view == null) {
                view = View.inflate(AddFriendActivity.this, R.layout.item_friend, null);
            }
            CircleImageView civFriendTx = (CircleImageView) view.findViewById(R.id.civ_friend_tx);
            TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
            TextView tvUserId = (TextView) view.findViewById(R.id.tv_user_id);
            Glide.with(AddFriendActivity.this).load(friendsList.get(i).getLogo())
                    .into(civFriendTx);
            tvUserName.setText(friendsList.get(i).getNickName());
            // If getIDForDF returns 1024, for example, the row shows ID:1024.
            tvUserId.setText("ID:" + friendsList.get(i).getIDForDF());
            // The item click listener is set on the whole ListView each time a row is drawn; it
            // reads friendsList at click time using the clicked position.
            lvSsFriends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(AddFriendActivity.this, UserMessageActivity.class);
                    intent.putExtra("UserMessage", new Gson().toJson(friendsList.get(i)));
                    startActivity(intent);
                }
            });
            return view;
        }
    };

    private void showNoUserPop() {
        View noUserPop = getLayoutInflater().inflate(R.layout.pop_no_user, null);
        // Builds a popup that fills the screen, centered over the activity root and dismissed by
        // tapping its rl_nouser area.
        noUserPopupWindow = new PopupWindow(noUserPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        noUserPopupWindow.setTouchable(true);
        noUserPopupWindow.setFocusable(true);
        // 0x000000 has zero alpha, so the popup's own background is fully transparent.
        noUserPopupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
        noUserPopupWindow.setOutsideTouchable(true);
        addFriendActivity = (RelativeLayout) findViewById(R.id.activity_add_friend);
        noUserPopupWindow.showAtLocation(addFriendActivity, Gravity.CENTER, 0, 0);
        RelativeLayout rlNoUser = (RelativeLayout) noUserPop.findViewById(R.id.rl_nouser);
        rlNoUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noUserPopupWindow.dismiss();
            }
        });
    }

    // 搜索学生
    private void getStudForSearch(String s, String t, String uid, String token, String key) {
        // The server receives these keys exactly as spelled here: s, t, uid, Token and key.
        Map<String, String> options = new HashMap<>();
        options.put("s", s);
        options.put("t", t);
        options.put("uid", uid);
        options.put("Token", token);
        options.put("key", key);
        // onStart runs before the request starts, so the loading indicator appears first; both
        // onCompleted and onError hide it again.
        Subscriber<GetStudForSearchResponse> subscriber = new Subscriber<GetStudForSearchResponse>() {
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
                Utils.onErrorToast(AddFriendActivity.this, e);
            }

            @Override
            public void onNext(GetStudForSearchResponse getStudForSearchResponse) {
                String getStudForSearchFlag = getStudForSearchResponse.getFlag();
                String getStudForSearchDesc = getStudForSearchResponse.getDesc();
                // Flag "0" carries the result list, flag "1" a message, and flag "2" a message
                // followed by a return to login; any other flag is ignored.
                if ("0".equals(getStudForSearchFlag)) {
                    friendsList = getStudForSearchResponse.getLists();
                    // Setting the adapter again after friendsList is replaced makes the ListView
                    // rebuild from the new list.
                    lvSsFriends.setAdapter(friendsListAdapter);
                } else if ("1".equals(getStudForSearchFlag)) {
                    // Only a description exactly equal to this text opens the popup; every other
                    // flag-1 message is shown as a toast.
                    if ("暂无相关搜索结果".equals(getStudForSearchDesc)) {
                        showNoUserPop();
                    } else {
                        Toast.makeText(AddFriendActivity.this, getStudForSearchDesc, Toast.LENGTH_SHORT).show();
                    }
                } else if ("2".equals(getStudForSearchFlag)) {
                    Toast.makeText(AddFriendActivity.this, getStudForSearchDesc, Toast.LENGTH_SHORT).show();
                    goLoginActivity();
                }
            }
        };
        // All UI updates happen in the subscriber's callbacks; this method returns before the
        // response arrives.
        HttpMethods.getInstance().getStudForSearch(subscriber, options);
    }

    /**
     * Blanks the stored UID, opens LoginActivity and finishes this screen so that Back does not
     * return here.
     */
    private void goLoginActivity() {
        Utils.putValue(AddFriendActivity.this, "UID", "");
        Intent intent = new Intent(AddFriendActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
