/*
 * Edits the signed-in account's profile. load() fills the form from the server; the user changes
 * name, about text, link, birthday, status and the adult flag; save() sends them back, with a new
 * photo if one was picked. Changing the photo or the phone opens a child activity for a result,
 * and onActivityResult applies what it returns. birthdayData holds year, month and day strings
 * shared by load, the date picker and save, and the latter two rely on load having filled it. A
 * successful save copies the returned name and photo into User and closes with RESULT_OK.
 */
package ru.lantevel.android.lantevel.Activity.Editor;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ru.lantevel.android.lantevel.Activity.Authorization.ActivityAuthorizationChangePhone;
import ru.lantevel.android.lantevel.Core.API;
import ru.lantevel.android.lantevel.Core.Config;
import ru.lantevel.android.lantevel.Core.Dialog;
import ru.lantevel.android.lantevel.Core.User;
import ru.lantevel.android.lantevel.Event.EventBackPressed;
import ru.lantevel.android.lantevel.R;
import ru.lantevel.android.lantevel.databinding.ActivityEditorAccountBinding;

public class ActivityEditorAccount extends AppCompatActivity {
    private ActivityEditorAccountBinding view;
    private User user;
    private Config config;

    /**
     * The server's birthday split into year, month and day strings. A year of "0000" is treated as
     * unset.
     */
    private String[] birthdayData;
    /**
     * An empty string means the account has no saved payment method.
     */
    private String paymentMethodID;
    /**
     * Request codes that let onActivityResult tell the photo editor's reply from the phone
     * screen's.
     */
    private static final int ACTIVITY_CHANGE_PHOTO = 1;
    private static final int ACTIVITY_CHANGE_PHONE = 2;

    /**
     * Set only after a new photo is shown, so save uploads an image only when it changed.
     */
    private Boolean isPhotoChanged = false;
    private int walletViewHeight = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        if(EventBus.getDefault().hasSubscriberForEvent(EventBackPressed.class)){
            EventBus.getDefault().post(new EventBackPressed());
        }else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        config = new Config(this);
        user = new User(this);
        setTheme(user.getTheme());

        view = ActivityEditorAccountBinding.inflate(getLayoutInflater());
        setContentView(view.getRoot());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        init();
        load();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed child activity leaves the form untouched.
        if(resultCode != RESULT_OK){
            return;
        }

        switch(requestCode){
            case ACTIVITY_CHANGE_PHOTO:
                // The photo editor returns the image Uri under "path". The decoded bitmap replaces
                // the shown photo and is marked for upload on save.
                Uri path = data.getParcelableExtra("path");

                try{
                    isPhotoChanged = true;
                    view.editPhotoImage.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), path));
                    ActivityEditorPhoto.clearCache(this);
                }catch (IOException e){
                    e.printStackTrace();
                }
                break;
            case ACTIVITY_CHANGE_PHONE:
                // The new number comes back under "phone", and the button takes the same "change"
                // label load uses for an existing number.
                view.labelPhone.setText(data.getStringExtra("phone"));
                view.btnEditPhone.setText(getString(R.string.page_editor_phone_change));
                break;
        }
    }

    /**
     * Инициализация событий
     */
    private void init(){
        view.back.setOnClickListener(view -> {
            // Unlike the system back press, this sets RESULT_CANCELED explicitly before closing.
            setResult(RESULT_CANCELED);
            finish();
        });

        view.btnSave.setOnClickListener(view -> save());
        view.editPhoto.setOnClickListener(view -> onPhotoSelect());
        view.btnEditPhone.setOnClickListener(view -> onChangePhone());

        // Only switching on asks for confirmation. Unchecking, including the dialog's own cancel,
        // passes false and opens nothing.
        view.switchAdult.setOnCheckedChangeListener((switchView, isChecked) -> {
            if(isChecked){
                showAdultDialog();
            }
        });

        view.btnBirthday.setOnClickListener(view -> showDatePicker());

        // Stays hidden unless load finds a saved payment method.
        view.btnRemovePaymentMethod.setVisibility(View.GONE);
    }

    /**
     * Получение настроек с сервера
     */
    private void load(){
        API api = new API(this);
        api.resource("editor");
        api.object("account");
        api.action("get");
        api.get(response -> {
            try{
                JSONObject json = new JSONObject(response).getJSONObject("data");

                Picasso.get().load(json.getString("photo")).into(view.editPhotoImage);

                view.editName.setText(json.getString("name"));
                view.editAbout.setText(json.getString("about"));
                view.editLink.setText(json.getString("link"));
                // Only an address that passes isValidEmail is shown, so an empty or malformed
                // value leaves the label as laid out.
                if(isValidEmail(json.getString("email"))){
                    view.labelEmail.setText(json.getString("email"));
                }

                if(json.getString("phone").length() > 0){
                    view.labelPhone.setText(json.getString("phone"));
                    view.btnEditPhone.setText(getString(R.string.page_editor_phone_change));
                }

                // For example, "1990-05-17" splits into ["1990", "05", "17"] and is shown as
                // 17.05.1990.
                birthdayData = json.getString("birthday").split("-");
                if(!birthdayData[0].equals("0000")){
                    view.btnBirthday.setText(birthdayData[2] + "." + birthdayData[1] + "." + birthdayData[0]);
                }

                // Only "1" checks the switch; save sends "1" when it is on and "2" when it is off.
                if(json.getString("status").equals("1")){
                    view.switchStatus.setChecked(true);
                }

                // Unchecking from code does not open the adult dialog, because the listener reacts
                // only to checked.
                if(json.getInt("adult") == 0){
                    view.switchAdult.setChecked(false);
                }

                paymentMethodID = json.getString("payment_method_id");
                // The remove button and its listener are set up only when a method exists.
                if(!paymentMethodID .equals("")){
                    view.paymentMethodTitle.setText(json.getString("payment_method_title"));
                    view.btnRemovePaymentMethod.setVisibility(View.VISIBLE);
                    view.btnRemovePaymentMethod.setOnClickListener(view -> removePaymentMethod());
                }

                // The preloader hides only after a fully parsed reply; a failure leaves it
                // showing.
                view.preloader.setVisibility(View.INVISIBLE);
            }catch(Exception e){
                e.printStackTrace();
            }
        });
    }

    /**
     * Сохранение данных на сервере
     */
    private void save(){
        // A name shorter than two characters is rejected before any request is made.
        if(view.editName.getText().length() < 2){
            Toast.makeText(this, getString(R.string.page_editor_account_error_empty_name), Toast.LENGTH_LONG).show();
            return;
        }

        view.progress.setVisibility(View.VISIBLE);

        API api = new API(this);
        api.resource("editor");
        api.object("account");
        api.action("set");
        api.set("name", String.valueOf(view.editName.getText()));
        api.set("about", String.valueOf(view.editAbout.getText()));
        api.set("link", String.valueOf(view.editLink.getText()));
        // The parts are rejoined as they stand. Picker values are not zero-padded, so choosing 5
        // March 1990 sends "1990-3-5".
        api.set("birthday", birthdayData[0] + "-" + birthdayData[1] + "-" + birthdayData[2]);
        api.set("status", view.switchStatus.isChecked() ? "1" : "2");
        api.set("adult", !view.switchAdult.isChecked() ? "0" : "1");
        // The current image is JPEG-encoded at quality 85 and attached only after a photo change.
        // setImageBitmap made the drawable a BitmapDrawable, which the cast relies on.
        if(isPhotoChanged){
            Drawable imageDrawable = view.editPhotoImage.getDrawable();
            if(imageDrawable != null){
                Bitmap bitmap = ((BitmapDrawable)imageDrawable).getBitmap();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                api.photo(baos.toByteArray());
            }
        }
        // A reply that fails to parse hides the progress and shows a generic toast, leaving the
        // form open for another try.
        api.get(response -> {
            try{
                JSONObject json = new JSONObject(response).getJSONObject("data");
                user.setName(json.getString("name"));
                user.setPhoto(json.getString("photo"));

                setResult(RESULT_OK);
                finish();
            }catch(Exception e){
                e.printStackTrace();
                view.progress.setVisibility(View.GONE);
                Toast.makeText(this, getString(R.string.error_general), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * При выборе фотографии
     */
    private void onPhotoSelect(){
        // The extras request a crop locked to a 1:1 aspect ratio from ActivityEditorPhoto.
        Intent intent = new Intent(this, ActivityEditorPhoto.class);
        intent.putExtra("image_picker_option", 1);
        intent.putExtra("lock_aspect_ratio", true);
        intent.putExtra("aspect_ratio_x", 1);
        intent.putExtra("aspect_ratio_Y", 1);
        startActivityForResult(intent, ACTIVITY_CHANGE_PHOTO);
    }

    /**
     * При нажатии на кнопку изменить номер телефона
     */
    private void onChangePhone(){
        startActivityForResult(new Intent(this, ActivityAuthorizationChangePhone.class), ACTIVITY_CHANGE_PHONE);
    }

    /**
     * Показать диалог с информацией об отметке "18+"
     */
    private void showAdultDialog(){
        Dialog dialog = new Dialog(this);
        dialog.setTitle(getString(R.string.page_editor_account_adult_title));
        dialog.setMessage(getString(R.string.page_editor_account_adult_message));

        dialog.setNegativeButton(getString(R.string.action_cancel)).setOnClickListener(view -> {
            // Cancelling turns the adult switch back off, while the positive button keeps it on.
            this.view.switchAdult.setChecked(false);
            dialog.hide();
        });

        dialog.setPositiveButton(getString(R.string.action_verified), Dialog.DEFAULT).setOnClickListener(view -> dialog.hide());

        dialog.show();
    }

    /**
     * Удаление метода оплаты по нажатию на кнопку
     */
    private void removePaymentMethod(){
        // The button is dimmed and disabled so the removal cannot be requested twice.
        view.btnRemovePaymentMethod.setAlpha(0.5f);
        view.btnRemovePaymentMethod.setEnabled(false);

        API api = new API(this);
        api.resource("editor");
        api.object("account");
        api.action("delete_payment_method");
        api.get(response -> {
            // The reply is not inspected: once any response arrives, the placeholder returns and
            // the button hides.
            view.paymentMethodTitle.setText(getString(R.string.page_editor_account_payment_method_placeholder));
            view.btnRemovePaymentMethod.setVisibility(View.GONE);
        });
    }

    /**
     * Показать выбор даты рождения
     */
    private void showDatePicker(){
        // The stored month is 1-based, the picker's month is 0-based
        DatePickerDialog dialog = new DatePickerDialog(this, user.getThemeDialog(), (view, year, month, dayOfMonth) -> {
            // The chosen date overwrites birthdayData in place, so the next save sends it.
            birthdayData[0] = String.valueOf(year);
            birthdayData[1] = String.valueOf(month + 1);
            birthdayData[2] = String.valueOf(dayOfMonth);
            this.view.btnBirthday.setText(birthdayData[2] + "." + birthdayData[1] + "." + birthdayData[0]);
        }, birthdayData[0].equals("0000") ? 1990 : Integer.parseInt(birthdayData[0]), birthdayData[0].equals("0000") ? Calendar.getInstance().get(Calendar.MONTH) : Integer.parseInt(birthdayData[1]) - 1, birthdayData[0].equals("0000") ? Calendar.getInstance().get(Calendar.DAY_OF_MONTH) : Integer.parseInt(birthdayData[2]));
        // With no stored birthday, the picker opens on 1990 at today's month and day. Otherwise it
        // opens on the stored date, so "1990-05-17" starts at month index 4.
        dialog.show();
    }

    /**
     * Валидация электронной почты
     */
    private boolean isValidEmail(String email){
        // Same pattern as the registration screen; here it only decides whether the loaded email
        // is displayed.
        String regex = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
