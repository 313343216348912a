/*
 * Lists the students of the room whose id is stored as roomID. Each view creation posts UID, TOKEN
 * and roomID to getStudLists and fills a plain ArrayAdapter from the reply. A flag-0 reply
 * replaces the rows, flag 2 sends the user to login, and other flags are ignored. Each request's
 * Subscriber goes into a CompositeSubscription that onDestroyView clears.
 */
package com.ld.xhbtea.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.ld.xhbtea.BaseFragment;
import com.ld.xhbtea.R;
import com.ld.xhbtea.activity.LoginActivity;
import com.ld.xhbtea.network.HttpMethods;
import com.ld.xhbtea.response.GetStudListsResponse;
import com.ld.xhbtea.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * The stored room's students, one name and display ID per row.
 */
public class StudentsFragment extends BaseFragment {

    private ArrayAdapter<String> studentsAdapter;
    /** Requests in flight, cancelled when the view goes so that no reply reaches a detached fragment. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_students, container, false);
        // A new adapter for each view, so rows from an earlier view never carry over.
        studentsAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.lv_students_fm)).setAdapter(studentsAdapter);
        getStudLists(Utils.getValue(getActivity(), "UID"), Utils.getValue(getActivity(), "TOKEN"),
                Utils.getValue(getActivity(), "roomID"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear, not unsubscribe: clear cancels the current requests but leaves the composite
        // open, so a view created later by the same fragment can still add to it, whereas after
        // unsubscribe any added Subscriber would be cancelled at once.
        subscriptions.clear();
    }

    private void getStudLists(String uid, String Token, String roomID) {
        Map<String, String> options = new HashMap<>();
        options.put("uid", uid);
        options.put("Token", Token);
        options.put("roomID", roomID);
        Subscriber<GetStudListsResponse> subscriber = new Subscriber<GetStudListsResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs before the request is sent; the indicator is hidden again in
                // onCompleted or onError.
                showLoading();
            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                Utils.onErrorToast(getActivity(), e);
            }

            @Override
            public void onNext(GetStudListsResponse getStudListsResponse) {
                String getStudListsFlag = getStudListsResponse.getFlag();
                if ("0".equals(getStudListsFlag)) {
                    // Cleared first so that a second reply replaces the rows instead of appending
                    // to them.
                    studentsAdapter.clear();
                    for (GetStudListsResponse.ListsBean student : getStudListsResponse.getLists()) {
                        // A student with nickname Tom and IDForDF 1024 shows as "Tom  ID:1024",
                        // with two spaces.
                        studentsAdapter.add(student.getNickName() + "  ID:" + student.getIDForDF());
                    }
                } else if ("2".equals(getStudListsFlag)) {
                    Toast.makeText(getActivity(), getStudListsResponse.getDesc(), Toast.LENGTH_SHORT).show();
                    Utils.putValue(getActivity(), "UID", "");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }
        };
        // Added before the request starts, so onDestroyView can cancel it even while it is in
        // flight.
        subscriptions.add(subscriber);
        HttpMethods.getInstance().getStudLists(subscriber, options);
    }
}
