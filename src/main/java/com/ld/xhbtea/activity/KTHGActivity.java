/*
 * Fetches the playback list for the stored UID, TOKEN and roomID once in onCreate and shows each
 * item as a row of title and time. Two parallel stores hold the reply: playBackList keeps the full
 * items for click handling, while the ArrayAdapter holds only the display strings. Both are
 * appended in the same order, so a row's position indexes the matching item. A reply flagged "2"
 * blanks the stored UID and moves to LoginActivity.
 */
package com.ld.xhbtea.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ld.xhbtea.MyActivity;
import com.ld.xhbtea.R;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetPlayBacksResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Class review: the playbacks of the stored "roomID", or of all the teacher's rooms when it is
 * empty (MineFragment clears it). A row plays its video in CaseVideoPlayerActivity.
 */
public class KTHGActivity extends MyActivity {

    /**
     * Kept in the same order as playBacksAdapter's strings, because the click handler looks items
     * up by the row's position.
     */
    private final List<GetPlayBacksResponse.ListsBean> playBackList = new ArrayList<>();
    private ArrayAdapter<String> playBacksAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kthg);
        tvEmpty = (TextView) findViewById(R.id.tv_kthg_empty);
        // Given only a layout id, ArrayAdapter needs the root of item_kthg to be a TextView.
        playBacksAdapter = new ArrayAdapter<>(this, R.layout.item_kthg);
        ListView lvPlayBacks = (ListView) findViewById(R.id.lv_kthg);
        lvPlayBacks.setAdapter(playBacksAdapter);
        lvPlayBacks.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(KTHGActivity.this, CaseVideoPlayerActivity.class);
                // The clicked item's address goes out as the "Vurl" extra. If it is empty, the
                // player screen plays nothing.
                intent.putExtra("Vurl", playBackList.get(position).getVURL());
                startActivity(intent);
            }
        });
        findViewById(R.id.ll_kthg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The request runs only once, so returning from the player does not refresh the list.
        getPlayBacks(Utils.getValue(this, "UID"), Utils.getValue(this, "TOKEN"), Utils.getValue(this, "roomID"));
    }

    private void getPlayBacks(String uid, String Token, String roomID) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        Subscriber<GetPlayBacksResponse> subscriber = new Subscriber<GetPlayBacksResponse>() {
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
                Utils.onErrorToast(KTHGActivity.this, e);
            }

            @Override
            public void onNext(GetPlayBacksResponse getPlayBacksResponse) {
                String getPlayBacksFlag = getPlayBacksResponse.getFlag();
                if ("0".equals(getPlayBacksFlag)) {
                    // The item list and the adapter both grow from the same reply, in the same
                    // order.
                    playBackList.addAll(getPlayBacksResponse.getLists());
                    for (GetPlayBacksResponse.ListsBean playBack : getPlayBacksResponse.getLists()) {
                        // Each row is the title, two spaces, then the times. For example, title
                        // "A" with times "5" shows as "A  5".
                        playBacksAdapter.add(playBack.getTitle() + "  " + playBack.getTimes());
                    }
                    // Emptiness is checked only after the rows are added, so a reply with an empty
                    // list shows the empty label.
                    tvEmpty.setVisibility(playBackList.isEmpty() ? View.VISIBLE : View.GONE);
                } else if ("2".equals(getPlayBacksFlag)) {
                    Toast.makeText(KTHGActivity.this, getPlayBacksResponse.getDesc(), Toast.LENGTH_SHORT).show();
                    Utils.putValue(KTHGActivity.this, "UID", "");
                    startActivity(new Intent(KTHGActivity.this, LoginActivity.class));
                    finish();
                }
            }
        };
        HttpMethods.getInstance().GetPlayBacks(subscriber, options);
    }
}
