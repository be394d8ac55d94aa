/*
 * Shows one message per row in an editable text field with five buttons: copy to the clipboard,
 * add to or remove from the shortlist, and send by SMS, by email or through a share chooser. The
 * shown list is the caller's list, changed in place. Search reads from a private copy of the
 * starting items, and a row removed from the shortlist leaves both lists. When the adapter is
 * built for the shortlist table, the shortlist button shows a delete icon and removes the row from
 * the database and from both lists. For any other table it inserts the message into the shortlist
 * table and reports the result of the insert.
 */
package mobi.zentalia.smscollectionnew.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.zentalia.smscollectionnew.R;
import mobi.zentalia.smscollectionnew.database.DatabaseHelper;
import mobi.zentalia.smscollectionnew.model.SmsModel;

public class ListViewAdapter extends BaseAdapter {

    private List<SmsModel> smsObjectlist = null;

    Context mContext;
    LayoutInflater inflater;
    private ArrayList<SmsModel> arraylist;
    private String tblName;
    DatabaseHelper dbHelper;


    /**
     * smsObjectlist is the caller's list and is changed in place by filter() and by shortlist
     * removal. arraylist is a separate copy of the starting items, less those removed from the
     * shortlist, that search results are taken from.
     */
    public ListViewAdapter(Context context, List<SmsModel> smsObjectlist, String tblName) {
        this.mContext = context;
        this.smsObjectlist = smsObjectlist;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<SmsModel>();
        this.arraylist.addAll(smsObjectlist);
        this.tblName = tblName;
        dbHelper = new DatabaseHelper(mContext);
    }

    /**
     * Keeps the row's views so a recycled row does not look them up again.
     */
    private static class ViewHolder {
        EditText tvSmsBody;
        ImageView btnCopy, btnShortList, btnMessage, btnEmail, btnShare;
        LinearLayout linearLayoutBack;
    }

    @Override
    public int getCount() {
        return smsObjectlist.size();
    }

    @Override
    public SmsModel getItem(int position) {
        return smsObjectlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listview_single_item, null);

            // Locate the views in listview_single_item.xml
            holder.tvSmsBody = convertView.findViewById(R.id.tvSmsBody);
            holder.linearLayoutBack = convertView.findViewById(R.id.layoutBackGround);
            holder.btnCopy = convertView.findViewById(R.id.imageViewCopy);
            holder.btnShortList = convertView.findViewById(R.id.imageViewShotList);
            holder.btnShare = convertView.findViewById(R.id.imageViewShare);
            holder.btnEmail = convertView.findViewById(R.id.imageViewEmail);
            holder.btnMessage = convertView.findViewById(R.id.imageViewMessage);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**SHOW SHORTLIST**/
        if(tblName.equals(DatabaseHelper.TABLE_SORT_LIST))
            holder.btnShortList.setImageResource(R.drawable.delete_ioc);

        // Every bind rewrites the body text and all five listeners, so a recycled row shows its
        // new position and acts on it.
        holder.tvSmsBody.setText(smsObjectlist.get(position).getSmsBody());
        holder.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String txtString = smsObjectlist.get(position).getSmsBody();

                // An "smsto:" address with no number opens a messaging app with no recipient, and
                // the body is prefilled through the "sms_body" extra.
                Uri uri = Uri.parse("smsto:");
                Intent iMsg = new Intent(Intent.ACTION_SENDTO, uri);
                iMsg.putExtra("sms_body", txtString);
                mContext.startActivity(iMsg);
            }
        });
        holder.btnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txtString = smsObjectlist.get(position).getSmsBody();
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // The "message/rfc822" type limits the picker to apps that handle email; the
                // subject is a single space.
                sendIntent.setType("message/rfc822");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, " ");
                sendIntent.putExtra(Intent.EXTRA_TEXT, txtString);
                mContext.startActivity(sendIntent);
            }
        });
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txtString = smsObjectlist.get(position).getSmsBody();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The body goes into both subject and text; createChooser makes the system show
                // its app picker every time.
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, txtString);
                sendIntent.putExtra(Intent.EXTRA_TEXT, txtString);
                mContext.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        holder.btnShortList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same table check as the icon: for the shortlist table the button deletes,
                // otherwise it adds.
                if(tblName.equals(DatabaseHelper.TABLE_SORT_LIST)){

                    dbHelper.deleteShortlist(smsObjectlist.get(position).getId());
                    // List.remove(position) returns the removed model, and
                    // arraylist.remove(Object) drops the first entry equal to it, so the row also
                    // leaves later search results; the database row is deleted first, by the
                    // model's id.
                    arraylist.remove(smsObjectlist.remove(position));
                    notifyDataSetChanged();
                } else {
                    // In insertShortList's parameter order the fixed text "SortList" goes into the
                    // type column and the message's own type goes into the tag column.
                    long result = dbHelper.insertShortList("SortList", smsObjectlist.get(position).getSmsBody(), smsObjectlist.get(position).getType());
                    // SQLiteDatabase.insert returns -1 when the row is not inserted, and that case
                    // is reported to the user as the message already being in the list.
                    if (result != -1)
                        Toast.makeText(mContext, "Successfully Added favorite list", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(mContext, "Already exists favorite list", Toast.LENGTH_SHORT).show();
                }
            }
        });
        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txtString = smsObjectlist.get(position).getSmsBody();
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the body as plain text under the label "label", replacing whatever clip
                // was there.
                ClipData clip = ClipData.newPlainText("label", txtString);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Text Copied \n", Toast.LENGTH_LONG).show();
            }
        });

        return convertView;
    }

    /**Search**/
    public void filter(String charText) {
        // Both sides are lower-cased with the default locale, so "HELLO" matches a body containing
        // "hello".
        charText = charText.toLowerCase(Locale.getDefault());
        // The shown list is emptied first and then refilled from arraylist; an empty query brings
        // back every remaining item.
        smsObjectlist.clear();
        if (charText.length() == 0) {
            smsObjectlist.addAll(arraylist);
        }
        else
        {
            for (SmsModel smsModel : arraylist)
            {
                if (smsModel.getSmsBody().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    smsObjectlist.add(smsModel);
                }
            }
        }
        notifyDataSetChanged();
    }

}
