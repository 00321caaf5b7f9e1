/*
 * Shows the bedroom screen, and its share card opens a dialog that builds a plain-text message
 * about a typed location and passes it to the system share chooser. The dialog's checkbox rewrites
 * the detail label. Tapping the share label reads that label, the checkbox and the typed text to
 * choose the message. The dialog and its listeners are rebuilt on every tap of the card, so no
 * state is shared between openings.
 */
package sylaza.hiddencameradetector.hiddendevicesfinder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Bedroom extends AppCompatActivity {


    ImageView bk_btn;
    CardView shareTestBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bedroom);

        shareTestBtn=findViewById(R.id.shareTestBtn);

        shareTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is created per tap, and its child views are found through the dialog
                // itself, after its own setContentView.
                final Dialog dialog=new Dialog(Bedroom.this);
                // This must come before setContentView, since Android refuses window features once
                // content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custome_dialog);

                final EditText editText=dialog.findViewById(R.id.ed);
                final CheckBox checkBox=dialog.findViewById(R.id.chk_box);

                final TextView textView=dialog.findViewById(R.id.txt_detail);

                TextView notText=dialog.findViewById(R.id.not);
                final TextView shareText=dialog.findViewById(R.id.share);

                // The label changes only when the box is toggled, so its first text comes from the
                // layout.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (compoundButton.isChecked()){
                            textView.setText("This location is compromised.");
                        }
                        else  if (!compoundButton.isChecked()){
                            textView.setText("No cams found at this place");
                        }
                    }
                });
                shareText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input shows the toast instead of sharing. Whitespace-only input
                        // counts as non-empty and is sent.
                        String data=editText.getText().toString();
                        // Checked case: the label, a space, and the location, e.g. "This location
                        // is compromised. Hall".
                        if (!data.equals("")&& checkBox.isChecked()) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, textView.getText().toString()+" "+data);
                            // The system chooser lists apps that take text/plain. The dialog is
                            // left open underneath it.
                            startActivity(Intent.createChooser(sendIntent, "Share using"));
                        }
                        else if (!data.equals("") && !checkBox.isChecked()){
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, data+   " is safe from hidden cameras.\n" +
                                    " I found out with the help of  https://play.google.com/store/apps/details?id="+getPackageName());
                            startActivity(Intent.createChooser(sendIntent, "Share using"));
                        }
                        else if (data.equals("")){
                            Toast.makeText(Bedroom.this, "Enter Location To Share", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                notText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only this dialog is closed; the card builds a fresh one next time.
                        dialog.dismiss();

                    }
                });


                dialog.show();
            }
        });

    }

}
