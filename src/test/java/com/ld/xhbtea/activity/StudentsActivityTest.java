/*
 * Checks a room's student list. The room starts with one student, and the add screen picks two
 * more and reports how many were added. A swipe then removes a student both from the list and from
 * the room on ApiServer.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ld.xhbtea.Room;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class StudentsActivityTest {

    private final Phone phone = new Phone();

    /**
     * Joins the text of each student row into one string, such as "[张小明  ID:800011]", so the whole
     * list can be compared at once.
     */
    private String rows() {
        List<CharSequence> rows = new ArrayList<>();
        for (View row : phone.find("tv_student_item")) {
            rows.add(((TextView) row).getText());
        }
        return rows.toString();
    }

    @Test
    public void listsAddsAndRemovesTheRoomsStudents() {
        // The second argument gives the room's starting students, which here yields 张小明, ID
        // 800011. roomIDDF is kept to read the room back at the end.
        String df = Room.create("初二三班", "|11|").get("roomIDDF").getAsString();
        Room.enter(phone);
        phone.tap("rl_students");
        assertTrue(phone.waitFor(() -> rows().equals("[张小明  ID:800011]")));

        phone.tap("tv_students_add");
        assertTrue(phone.waitFor(() -> phone.find("item_add_friends_add").size() == 3));
        // Sending with nothing picked stays on the add screen and shows no toast.
        phone.tap("tv_verify_send");
        assertTrue(phone.top() instanceof ClassroomAddStudentsActivity);
        assertEquals(0, ShadowToast.shownToastCount());
        // Tapping the second add button twice picks two students, and the send button shows the
        // count.
        phone.tap("item_add_friends_add", 2).tap("item_add_friends_add", 2);
        assertEquals("完成(2)", phone.text("tv_verify_send"));
        phone.tap("tv_verify_send");
        assertTrue(phone.waitFor(() -> rows().equals("[张小明  ID:800011, 陈小红  ID:800012, 刘小刚  ID:800013]")));
        assertEquals("已添加2名学员", ShadowToast.getTextOfLatestToast());

        phone.swipe("tv_student_item", 1).tap("删除", 1);
        assertTrue(phone.waitFor(() -> rows().equals("[陈小红  ID:800012, 刘小刚  ID:800013]")));
        // The server's copy of the room keeps only the two remaining IDs.
        assertEquals("[\"12\",\"13\"]", Room.get(df).get("students").toString());
    }
}
