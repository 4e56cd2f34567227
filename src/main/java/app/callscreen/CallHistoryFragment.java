/*
 * Shows the scheduled-call history as a list that can be ordered oldest-first or newest-first
 * through two tabs. onCreateView binds the views, gives each tab a TabClickListener and fills the
 * list, and onResume refills it. updateSort is the one path that reloads the records, picks the
 * filter and order, restyles the tabs and installs a new adapter, while the ascending flag carries
 * the last choice between these calls.
 */
package app.callscreen;

import am.fake.caller.R;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ScheduledAlarm;

import character.CharacterCatalog;

import characters.RecordFilter;

import crash.CrashReporter;

import permissions.PermissionManager;

import service.CallScheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public class CallHistoryFragment extends Fragment
{
	/**
	 * Last chosen order. It starts true so the first display is ascending, and onResume reuses it.
	 */
	public final AtomicBoolean ascending = new AtomicBoolean(true);
	public View rootView;
	public RecyclerView recyclerView;
	public View overlayView;
	public TextView ascendingTab;
	public TextView descendingTab;

	@Override
	public final void onResume()
	{
		super.onResume();
		updateSort(ascending.get());
	}

	public final void updateSort(boolean ascending)
	{
		this.ascending.set(ascending);
		// Records are reloaded from the scheduler on each call, so the list follows the stored
		// calls and not an earlier snapshot.
		Collection<ScheduledAlarm> calls = new CallScheduler(new PermissionManager(requireActivity()), requireContext()).load(requireContext());
		ArrayList<ScheduledAlarm> listCalls;
		// Each order passes its own RecordFilter argument, so the two tabs can show different
		// subsets and not just mirrored copies.
		if (ascending)
			listCalls = (ArrayList<ScheduledAlarm>) calls.stream().filter(new RecordFilter(1)).sorted(Comparator.comparingLong(new TimestampKeyFunction())).collect(Collectors.toCollection(new ArrayListSupplier()));
		else
		{
			// Records are sorted by triggerAtMillis ascending and then reversed: times 300, 100,
			// 200 become 100, 200, 300 and then 300, 200, 100.
			listCalls = (ArrayList<ScheduledAlarm>) calls.stream().filter(new RecordFilter(2)).sorted(Comparator.comparingLong(new TimestampKeyFunction())).collect(Collectors.toCollection(new ArrayListSupplier()));
			Collections.reverse(listCalls);
		}
		// A failure while styling the tabs is reported but does not stop the adapter from being
		// replaced below.
		try
		{
			if (ascending)
			{
				ascendingTab.setTypeface(null, Typeface.BOLD);
				descendingTab.setTypeface(null, Typeface.NORMAL);
				ascendingTab.setBackgroundResource(R.drawable.bg_tab_selected);
				descendingTab.setBackground(null);
			}
			else
			{
				descendingTab.setTypeface(null, Typeface.BOLD);
				ascendingTab.setTypeface(null, Typeface.NORMAL);
				descendingTab.setBackgroundResource(R.drawable.bg_tab_selected);
				ascendingTab.setBackground(null);
			}
		} catch(Exception e)
		{
			CrashReporter.getInstance().report(e);
		}
		// A fresh adapter is built on each call and is given this fragment as its host.
		CharacterCatalog adapter = new CharacterCatalog(1);
		adapter.items = listCalls;
		adapter.host = this;
		recyclerView.setAdapter(adapter);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_call_history, container, false);

		recyclerView = rootView.findViewById(R.id.rv_call_history);
		recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

		overlayView = rootView.findViewById(R.id.overlay);
		overlayView.setTranslationY(overlayView.getHeight());
		// Setting a click listener makes the overlay clickable, so taps on it are consumed instead
		// of reaching the list beneath.
		overlayView.setOnClickListener(new NoOpClickListener());

		ascendingTab = rootView.findViewById(R.id.tv_ascending_calls);
		descendingTab = rootView.findViewById(R.id.tv_descending_calls);
		ascendingTab.setOnClickListener(new TabClickListener(this, 0));
		descendingTab.setOnClickListener(new TabClickListener(this, 1));
		// The tabs must already be bound at this point, because updateSort styles them.
		updateSort(ascending.get());

		return rootView;
	}
}
