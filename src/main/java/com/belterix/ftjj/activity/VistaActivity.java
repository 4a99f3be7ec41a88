/*
 * Reuses the search screen for three kinds of street view list, chosen by the type extra. Type 1
 * hides the search bar and fills the list with countries at once; the other types keep the keyword
 * search and only change the city passed with it. label and open tell a Country from a place by
 * its class.
 */
package com.belterix.ftjj.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belterix.ftjj.event.BaseMessageEvent;
import com.belterix.ftjj.search.CountryFetcher;
import com.belterix.xdwl.common.vo.Country;
import com.yicheng.jiejing.R;

/**
 * Street views: type 1 lists the countries, each opening its Google street view; type 0 is the
 * place search across the whole country, type 3 in the city of the user's location.
 */
public class VistaActivity extends SearchActivity {
    private int type;

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, VistaActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the field is set before any base setup runs.
        type = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
        setTitle(type == 1 ? "全球街景" : type == 3 ? "家乡街景" : "全国街景");
        if (type == 1) {
            findViewById(R.id.searchBar).setVisibility(View.GONE);
            // The base onAnswer accepts only the pending event, so the country answer must use it
            // too.
            pending = new BaseMessageEvent();
            CountryFetcher.fetchCountries(pending);
        }
    }

    @Override
    protected String getCity() {
        return type == 3 ? super.getCity() : "";
    }

    @Override
    protected String label(Object item) {
        return item instanceof Country ? ((Country) item).getName() : super.label(item);
    }

    @Override
    protected void open(Object item) {
        if (item instanceof Country) {
            GoogleWebActivity.start(this, ((Country) item).getUrl(), ((Country) item).getName());
        } else {
            super.open(item);
        }
    }
}
