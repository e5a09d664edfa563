/*
 * Tests the chat. Setup creates two other accounts, gives the second a picture, creates the
 * account that chats, then launches the app and opens Lola's room from the chat list, checking the
 * room extras. Messages are checked both in the room's node under conversations and in the
 * rendered bubbles. Incoming messages are written straight to that node. The remaining tests cover
 * gallery and camera images, leaving during an upload, a recycled chat-list row and the attach
 * box.
 */
package app.phl.femmebrows;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.phl.femmebrows.helper.utils.Utils;
import app.phl.femmebrows.screens.CameraCaptureActivity;
import app.phl.femmebrows.screens.MessagesActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

public class ChatTest extends Host {

    /**
     * mLola is the key returned for Lola's account; her room's path is conversations/<key>_admin.
     */
    private String mLola;
    private Activity mChats, mRoom;

    /**
     * The admin opens Lola's room from the chat list, which also holds another Ana, with her
     * picture.
     */
    @Before
    public void openRoom() throws IOException {
        mLola = account(newEmail(), "Lola", "Diaz", true, false);
        String otherAna = account(newEmail(), "Ana", "Sanz", true, false);
        db("users/" + otherAna + "/img").setValue(Uri.fromFile(picture("ana.jpg")).toString());
        // Created last; the launched app runs as this account, and sent messages carry its name,
        // Ana.
        account(newEmail(), "Ana", "Ruiz", true, true);
        Activity main = launch();
        click(main, R.id.card_chats);
        mChats = follow(main);
        assertEquals(2, ((ViewGroup) mChats.findViewById(R.id.list_conversations)).getChildCount());
        row(mChats, R.id.list_conversations, "Lola").performClick();
        mRoom = follow(mChats);
        assertTrue(mRoom instanceof MessagesActivity);
        assertEquals(mLola + "_admin", mRoom.getIntent().getStringExtra("room_name"));
        assertEquals("Lola", mRoom.getIntent().getStringExtra("name"));
    }

    private Map<?, ?> lastMessage() {
        // Reads the room's whole node as a map and takes the last value the map yields as the
        // newest message.
        Map<?, ?> room = (Map<?, ?>) read("conversations/" + mLola + "_admin");
        Object last = null;
        for (Object message : room.values()) last = message;
        return (Map<?, ?>) last;
    }

    private void incoming(String msg, String date, String hour) {
        Map<String, Object> message = new HashMap<>();
        message.put("name", "Lola");
        message.put("msg", msg);
        message.put("img", "Noting");
        message.put("date", date);
        message.put("hour", hour);
        // push stores the message under a new child key of the room, and idle lets the open room
        // pick it up before the test searches for it.
        db("conversations/" + mLola + "_admin").push().updateChildren(message);
        idle();
    }

    @Test
    public void sendingATextStoresItAndShowsItAsOwnBubble() {
        type(mRoom, R.id.MessageWrapper, "Hola Lola");
        click(mRoom, R.id.send_button);

        Map<?, ?> sent = lastMessage();
        assertEquals("Hola Lola", sent.get("msg"));
        assertEquals("Ana", sent.get("name"));
        // Sent messages carry the current date from Utils, so a message sent now matches
        // getDateNow.
        assertEquals(Utils.getInstance(mRoom).getDateNow(), sent.get("date"));
        assertEquals("", text(mRoom, R.id.MessageWrapper));
        View bubble = row(mRoom, R.id.listMessages, "Hola Lola");
        // A bubble dated today shows only the hour.
        assertEquals(Utils.getInstance(mRoom).getHourNow(), ((TextView) bubble.findViewById(R.id.date_message)).getText().toString());
    }

    @Test
    public void incomingBubblesSitLeftAndShowTheDateOnlyForOtherDays() {
        String today = Utils.getInstance(mRoom).getDateNow();
        incoming("Buenos días", today, "09:30");
        incoming("Te escribí ayer", "2020-01-01", "18:05");

        type(mRoom, R.id.MessageWrapper, "Hola");
        click(mRoom, R.id.send_button);
        // Gravity is masked so that only the horizontal side is compared: own bubbles align to the
        // end, incoming ones to the start.
        assertEquals(Gravity.END, ((LinearLayout) row(mRoom, R.id.listMessages, "Hola")).getGravity() & Gravity.END);
        assertEquals(Gravity.START, ((LinearLayout) row(mRoom, R.id.listMessages, "Buenos días")).getGravity() & Gravity.START);
        assertTrue(texts(row(mRoom, R.id.listMessages, "Buenos días")).contains("09:30"));
        // A message from another day shows its date and hour joined by a space.
        assertTrue(texts(row(mRoom, R.id.listMessages, "Te escribí ayer")).contains("2020-01-01 18:05"));
    }

    @Test
    public void aGalleryImageIsUploadedSentAndPreviewed() throws IOException {
        File picked = picture("picked.jpg");
        click(mRoom, R.id.btn_gallery);
        // The gallery tap starts a chooser, and the test returns a file URI as though a picture
        // had been picked.
        Intent chooser = shadowOf(mRoom).getNextStartedActivity();
        shadowOf(mRoom).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idle();

        Map<?, ?> sent = lastMessage();
        // Image messages store the fixed text filepath_img in msg and the uploaded file's address
        // in img.
        assertEquals("filepath_img", sent.get("msg"));
        String url = (String) sent.get("img");
        assertTrue(URLUtil.isValidUrl(url));
        // The upload's path is read from the URL, and the file there must have as many bytes as
        // the picked one.
        assertEquals(picked.length(), new File(Uri.parse(url).getPath()).length());

        View image = mRoom.findViewById(R.id.listMessages).findViewById(R.id.img);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        idle();
        assertEquals(View.VISIBLE, mRoom.findViewById(R.id.box_preview).getVisibility());
        click(mRoom, R.id.btn_close);
        assertEquals(View.GONE, mRoom.findViewById(R.id.box_preview).getVisibility());
    }

    @Test
    public void leavingTheRoomWhileAnImageUploadsSendsNothing() throws IOException {
        click(mRoom, R.id.btn_gallery);
        Intent chooser = shadowOf(mRoom).getNextStartedActivity();
        shadowOf(mRoom).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("late.jpg"))));
        // The room is paused, stopped and destroyed before the upload finishes; idle then runs the
        // pending work, and the room node must still be absent.
        screen(mRoom).pause().stop().destroy();
        idle();

        assertNull(read("conversations/" + mLola + "_admin"));
    }

    @Test
    public void aReusedChatRowShowsThePlainPictureForAUserWithout() {
        RecyclerView list = mChats.findViewById(R.id.list_conversations);
        View ana = row(mChats, R.id.list_conversations, "Ana");
        ImageView picture = ana.findViewById(R.id.profile_image);
        // Waits until the other Ana's picture has replaced the plain ColorDrawable placeholder.
        awaitPicture(() -> !(picture.getDrawable() instanceof ColorDrawable));

        // Binding Lola's position into Ana's holder acts as row recycling; Lola has no picture, so
        // the row must return to the ColorDrawable and not keep Ana's.
        list.getAdapter().onBindViewHolder(list.getChildViewHolder(ana),
                list.getChildAdapterPosition(row(mChats, R.id.list_conversations, "Lola")));
        idle();
        assertTrue(picture.getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void aCameraPhotoIsSentAsAnImageMessage() {
        click(mRoom, R.id.btn_camera);
        Activity camera = follow(mRoom);
        assertTrue(camera instanceof CameraCaptureActivity);

        click(camera, R.id.buttonTakePicture);
        // btn_ok finishes the camera, and the photo arrives in the room as an image message.
        click(camera, R.id.btn_ok);

        assertTrue(camera.isFinishing());
        Map<?, ?> sent = lastMessage();
        assertEquals("filepath_img", sent.get("msg"));
        assertTrue(URLUtil.isValidUrl((String) sent.get("img")));
    }

    @Test
    public void theAttachButtonShowsAndHidesTheBox() {
        View box = mRoom.findViewById(R.id.box_attach);
        // The box starts INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, box.getVisibility());

        click(mRoom, R.id.btn_attach);
        assertEquals(View.VISIBLE, box.getVisibility());

        click(mRoom, R.id.btn_attach);
        // Hiding the box is not immediate; two seconds of main-looper time run before it reads
        // INVISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.INVISIBLE, box.getVisibility());
    }
}
