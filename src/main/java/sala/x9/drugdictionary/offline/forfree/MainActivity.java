/*
 * Builds the start screen: it makes sure the database copy exists, loads every drug sorted by name
 * into a Drug_Adapter and closes the database at once, so the list works from memory. Text typed
 * in the search box goes to the adapter's filter. A tap opens DetailActivity with the tapped
 * drug's id as the "id" extra.
 */
package sala.x9.drugdictionary.offline.forfree;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import sala.x9.drugdictionary.offline.forfree.Adapter.Drug_Adapter;
import sala.x9.drugdictionary.offline.forfree.Datalocal.Drug_DataAdapter;
import sala.x9.drugdictionary.offline.forfree.Model.Drug;

/**
 * The start screen: every drug by name, narrowed by the search box; a tap opens its details.
 */
public class MainActivity extends AppCompatActivity
{
    Drug_Adapter drugAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Drug_DataAdapter adapter = new Drug_DataAdapter(this);
        adapter.createDatabase();
        adapter.open();
        drugAdapter = new Drug_Adapter(this, adapter.getAllDrugs());
        adapter.close();

        ListView lvDrug = findViewById(R.id.lvDrug);
        lvDrug.setAdapter(drugAdapter);
        lvDrug.setOnItemClickListener((parent, view, position, id) -> {
            // The item comes from the adapter, so after a search the position counts filtered
            // rows: after "oL", row 1 is Propranolol, not Cetirizine.
            Drug drug = (Drug) drugAdapter.getItem(position);
            startActivity(new Intent(this, DetailActivity.class).putExtra("id", drug.getId()));
        });
        ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter works on a worker thread and updates the list later, not within this
                // call.
                drugAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
