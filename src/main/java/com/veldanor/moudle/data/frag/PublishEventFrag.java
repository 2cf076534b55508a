/*
 * Collects an event entry in a form and submits it through the data repository. The user enters
 * text, taps one attribute in a four-column grid loaded from the server, taps one mood from a
 * local emoji row and picks a date. After each of these inputs the add button is re-enabled or
 * disabled by isPublish. League, team and player are optional and chained: team needs a league,
 * player needs league and team, and a new league or team clears everything below it. Each chained
 * list is fetched when its row is tapped, then cached with its dialog until an upstream change
 * empties it.
 */
package com.veldanor.moudle.data.frag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldanor.R;
import com.veldanor.dialog.CmSingleScrollDialog;
import com.veldanor.dialog.SelectDateTimeDialog;
import com.veldanor.dialog.SelectLeaguesDialog;
import com.veldanor.moudle.data.util.EmojiDataUtils;
import com.veldanor.moudle.login.inter.UserMgrImpl;
import com.veldanor.network.RxSubscribe;
import com.veldanor.repo.ZMRepo;
import com.veldanor.widget.TypedTextView;
import com.dorberel.base.entity.ListEntity;
import com.dorberel.base.entity.ResultEntity;
import com.dorberel.base.entity.TypeNameEntity;
import com.dorberel.base.entity.data.EmojiEntity;
import com.dorberel.base.entity.data.LeaguesFilterEntity;
import com.dorberel.base.entity.match.LeagueEntity;
import com.dorberel.base.frag.BaseFragment;
import com.dorberel.base.utils.LayoutRes;
import com.dorberel.base.utils.ListUtils;
import com.dorberel.base.utils.SharePreferenceUtil;
import com.dorberel.base.utils.TimeUtils;
import com.dorberel.base.view.CmToast;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@LayoutRes(resId = R.layout.frag_publish_event)
public class PublishEventFrag extends BaseFragment {

    /**
     * ButterKnife fills these views in onCreateView, and unbinds them in onDestroyView, so they
     * are only usable between those two callbacks.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.rv_event_type)
    RecyclerView rvEventType;
    @BindView(R.id.rv_mood)
    RecyclerView rvMood;
    @BindView(R.id.ll_select_time)
    LinearLayout llSelectTime;
    @BindView(R.id.tv_time)
    TypedTextView tvTime;
    @BindView(R.id.ll_select_leagues)
    LinearLayout llSelectLeagues;
    @BindView(R.id.tv_leagues_name)
    TypedTextView tvLeaguesName;
    @BindView(R.id.ll_select_team)
    LinearLayout llSelectTeam;
    @BindView(R.id.tv_team_name)
    TypedTextView tvTeamName;
    @BindView(R.id.tv_player_title)
    TypedTextView tvPlayerTitle;
    @BindView(R.id.ll_select_player)
    LinearLayout llSelectPlayer;
    @BindView(R.id.tv_player_name)
    TypedTextView tvPlayerName;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Id of the tapped attribute grid item; stays null until a tap, and isPublish requires it.
     */
    private String event_attr;
    /**
     * Mood type of the tapped emoji, kept as a string because addEvent sends every field as a
     * string.
     */
    private String event_mood;
    /**
     * Chosen date in epoch milliseconds; 0 means no date yet, which isPublish rejects and
     * showEndTimeDialog treats as nothing to preselect.
     */
    private long event_time;
    /**
     * Optional league, team and player ids; team_id and player_ids become "" when an upstream
     * choice changes, and stay null if never chosen.
     */
    private String league_id;
    private String team_id;
    private String player_ids;

    /**
     * A non-empty cached list together with its non-null dialog lets a later tap reopen the dialog
     * without a request; swapping in an empty list forces a refetch.
     */
    private List<TypeNameEntity> playerDataList;
    private List<TypeNameEntity> teamDataList;
    private List<EmojiEntity> dataListEmoji;
    private List<LeagueEntity> leaguesList;

    /**
     * Dialogs are created lazily on first use and then kept, so they reopen with the same data.
     */
    private CmSingleScrollDialog selectTeamDialog;
    private CmSingleScrollDialog selectPlayerDialog;
    private SelectDateTimeDialog selectDateTimeDialog;
    private SelectLeaguesDialog selectLeaguesDialog;
    /**
     * Value from newInstance, passed as the first argument of every repository call.
     */
    private String type;

    private BaseQuickAdapter<TypeNameEntity, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<EmojiEntity, BaseViewHolder> mEmojiAdapter;

    /**
     * Stores type under "extra_type" in the arguments Bundle, which init reads back; fragment
     * arguments survive the fragment being recreated.
     */
    public static PublishEventFrag newInstance(String type) {
        Bundle args = new Bundle();
        PublishEventFrag fragment = new PublishEventFrag();
        args.putString("extra_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return "添加大事记";
    }

    @Override
    protected void init(View contentView, Bundle savedInstanceState) {
        type = getArguments().getString("extra_type");
        // Must be filled before initView, which hands this list to the emoji adapter.
        dataListEmoji = EmojiDataUtils.newInstance().getEmojiDataListDefault();
        initView();
        initCallback();
        // Runs after initView because its result is written into mAdapter.
        getEventAttrList();
    }

    private void initView() {
        // Single-choice attribute grid; each bound row gets a click listener that records the
        // item's id and rewrites every item's select flag.
        mAdapter = new BaseQuickAdapter<TypeNameEntity, BaseViewHolder>(R.layout.item_publish_event) {
            @Override
            protected void convert(final BaseViewHolder helper, final TypeNameEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setText(item.getName());
                tvTitle.setTextColor(getResources().getColor(item.isSelect() ? R.color.white : R.color.txt_383838));
                tvTitle.setBackgroundResource(item.isSelect() ? R.drawable.bg_1c98ff_c14 : R.drawable.bg_f7f7f7_c14);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        event_attr = item.getId();
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            // The position is read at click time, not bind time, so it stays right
                            // after the list changes; with five items and a tap on position 2,
                            // only index 2 ends up true.
                            mAdapter.getData().get(i).setSelect(i == helper.getAdapterPosition());
                        }
                        // A full redraw is needed because the previously selected item must lose
                        // its highlight too.
                        mAdapter.notifyDataSetChanged();
                        btnAdd.setEnabled(isPublish());
                    }
                });
            }
        };
        // Four columns with vertical scrolling turned off, so the grid lays out at full height and
        // the enclosing ScrollView does the scrolling.
        rvEventType.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvEventType.setAdapter(mAdapter);

        // Mood row using the same single-choice pattern as the attribute grid, but storing the
        // item's type rather than an id.
        mEmojiAdapter = new BaseQuickAdapter<EmojiEntity, BaseViewHolder>(R.layout.item_publish_event_emoji) {
            @Override
            protected void convert(final BaseViewHolder helper, final EmojiEntity item) {
                TextView tvTitle = helper.getView(R.id.tv_title);
                View viewSelect = helper.getView(R.id.view_select);
                ImageView ivEmoji = helper.getView(R.id.iv_emoji);
                tvTitle.setText(item.getName());
                tvTitle.setTextColor(getResources().getColor(item.isSelect() ? R.color.fc_1C98FF : R.color.txt_a1a1a1));
                // The selection marker is always hidden; a selected mood shows only through the
                // text color and the selected icon.
                viewSelect.setVisibility(View.GONE);
                ivEmoji.setImageResource(item.isSelect() ? item.getIconSelect() : item.getIcon());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        event_mood = String.valueOf(item.getType());
                        for (int i = 0; i < mEmojiAdapter.getData().size(); i++) {
                            mEmojiAdapter.getData().get(i).setSelect(i == helper.getAdapterPosition());
                        }
                        mEmojiAdapter.notifyDataSetChanged();
                        btnAdd.setEnabled(isPublish());
                    }
                });
            }
        };
        rvMood.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvMood.setAdapter(mEmojiAdapter);
        // Moods come from local data, so this row is filled at once, with no request.
        mEmojiAdapter.setNewData(dataListEmoji);
    }

    private void initCallback() {
        // Only afterTextChanged acts; it re-evaluates the add button and refreshes the character
        // counter after each edit.
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnAdd.setEnabled(isPublish());
                // The counter shows the current length over 40, e.g. "12/40" for twelve
                // characters; length counts UTF-16 units, so some emoji count as two.
                tvNumber.setText(String.format("%d/40", edtContent.getText().toString().length()));
            }
        });
    }

    /**
     * ButterKnife sends clicks on these five views into this one switch, which picks the handler
     * by view id.
     */
    @OnClick({R.id.ll_select_time, R.id.ll_select_leagues, R.id.ll_select_team, R.id.ll_select_player, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_time:
                showEndTimeDialog();
                break;
            case R.id.ll_select_leagues:
                mapLeagueList();
                break;
            case R.id.ll_select_team:
                mapTeamList();
                break;
            case R.id.ll_select_player:
                getAllPlayerList();
                break;
            case R.id.btn_add:
                addEvent();
                break;
            default:
                break;
        }
    }

    private void showEndTimeDialog() {
        // The dialog and its listener are built once; after that, each open reuses the same
        // instance.
        if (selectDateTimeDialog == null) {
            selectDateTimeDialog = new SelectDateTimeDialog();
            selectDateTimeDialog.switchYearMonthDay();
            selectDateTimeDialog.setResultHandler(new SelectDateTimeDialog.DialogOKButtonClickListener() {
                @Override
                public void onConfirm(Calendar selectCalendar) {
                    // Millisecond value kept for isPublish and reopening; addEvent converts it to
                    // seconds.
                    event_time = selectCalendar.getTimeInMillis();
                    tvTime.setText(TimeUtils.transferLongToDate("yyyy-MM-dd", event_time));
                    btnAdd.setEnabled(isPublish());
                }
            });
        }

        // Reopens the dialog at the previously confirmed moment, or passes 0L when none has been
        // chosen.
        if (event_time > 0) {
            selectDateTimeDialog.show(getFragmentManager(), event_time);
        } else {
            selectDateTimeDialog.show(getFragmentManager(), 0L);
        }
    }

    private void getEventAttrList() {
        // The Disposable is handed to the base class's addSubscription; a null result is ignored,
        // and an error only shows its message in a toast.
        ZMRepo.getInstance().getDataRepo().getEventAttrList().subscribe(new RxSubscribe<ListEntity<TypeNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<TypeNameEntity> entity) {
                if (entity == null) return;
                // Replaces the grid data; no item is selected until the user taps one.
                mAdapter.setNewData(entity.getData());
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }


    protected void mapLeagueList() {
        // Reuses the existing dialog only when a league list is cached and the dialog exists;
        // otherwise it fetches again.
        if (!ListUtils.isEmpty(leaguesList) && selectLeaguesDialog != null) {
            selectLeaguesDialog.show(getFragmentManager(), "");
            return;
        }

        ZMRepo.getInstance().getDataRepo().mapLeagueList(type).subscribe(new RxSubscribe<ListEntity<LeaguesFilterEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<LeaguesFilterEntity> entity) {
                if (entity == null) return;
                // The cache check uses getLeagues(), while the dialog below is built from
                // getData().
                leaguesList = entity.getLeagues();
                // The dialog is created only on the first successful fetch; later fetches keep the
                // first dialog and its data.
                if (selectLeaguesDialog == null) {
                    selectLeaguesDialog = SelectLeaguesDialog.getInstance((ArrayList<LeaguesFilterEntity>) entity.getData()).setOnCallback(new SelectLeaguesDialog.OnCallback() {
                        @Override
                        public void onSure(String year, TypeNameEntity item) {
                            tvLeaguesName.setText(item.getName());
                            league_id = item.getId();
                            // A new league invalidates the team and player; their empty lists make
                            // the next team or player tap fetch again for this league.
                            tvTeamName.setText("");
                            team_id = "";
                            teamDataList = new ArrayList<>();
                            tvPlayerName.setText("");
                            player_ids = "";
                            playerDataList = new ArrayList<>();
                            tvPlayerTitle.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                            // Only the league changed, and it is optional, so this re-check keeps
                            // the button state in step with the required fields.
                            btnAdd.setEnabled(isPublish());
                        }
                    });
                }
                selectLeaguesDialog.show(getFragmentManager(), "");
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    private void mapTeamList() {
        // A team list is only defined within a league, so the request is refused with a toast
        // until one is chosen.
        if (TextUtils.isEmpty(league_id)) {
            CmToast.show(getContext(), "请选择联赛");
            return;
        }
        if (!ListUtils.isEmpty(teamDataList) && selectTeamDialog != null) {
            selectTeamDialog.show(getFragmentManager(), "");
            return;
        }
        ZMRepo.getInstance().getDataRepo().mapTeamList(type, league_id).subscribe(new RxSubscribe<ListEntity<TypeNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<TypeNameEntity> entity) {
                if (entity == null) return;
                teamDataList = entity.getData();
                // Each fetch builds a new dialog that replaces the old one, so it always shows the
                // current league's teams.
                selectTeamDialog = CmSingleScrollDialog.getInstance("选择战队", (ArrayList<TypeNameEntity>) entity.getData())
                        .setOnCallback(new CmSingleScrollDialog.OnCallback() {
                            @Override
                            public void onSure(TypeNameEntity item) {
                                tvTeamName.setText(item.getName());
                                team_id = item.getId();
                                // A new team invalidates the player choice and empties the player
                                // cache, so the next player tap refetches for this team.
                                tvPlayerName.setText("");
                                player_ids = "";
                                playerDataList = new ArrayList<>();
                                tvPlayerTitle.setTextColor(getResources().getColor(R.color.txt_0e0e0e));
                            }
                        });
                selectTeamDialog.show(getFragmentManager(), "");
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    private void getAllPlayerList() {
        // Players are requested per league and team, so both must be set before any request is
        // made.
        if (TextUtils.isEmpty(league_id)) {
            CmToast.show(getContext(), "请先选择联赛");
            return;
        }
        if (TextUtils.isEmpty(team_id)) {
            CmToast.show(getContext(), "请先选择战队");
            return;
        }
        if (!ListUtils.isEmpty(playerDataList) && selectPlayerDialog != null) {
            selectPlayerDialog.show(getFragmentManager(), "");
            return;
        }
        ZMRepo.getInstance().getDataRepo().getAllPlayerList(type, league_id, team_id).subscribe(new RxSubscribe<ListEntity<TypeNameEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            protected void _onNext(ListEntity<TypeNameEntity> entity) {
                if (entity == null) return;
                playerDataList = entity.getData();
                // An empty result greys the title and shows no dialog; since the list stays empty,
                // the next tap tries the request again.
                tvPlayerTitle.setTextColor(getResources().getColor(ListUtils.isEmpty(playerDataList) ? R.color.txt_a1a1a1 : R.color.txt_0e0e0e));
                if (ListUtils.isEmpty(playerDataList)) {
                    return;
                }
                selectPlayerDialog = CmSingleScrollDialog.getInstance("选择选手", (ArrayList<TypeNameEntity>) entity.getData())
                        .setOnCallback(new CmSingleScrollDialog.OnCallback() {
                            @Override
                            public void onSure(TypeNameEntity item) {
                                tvPlayerName.setText(item.getName());
                                player_ids = item.getId();
                            }
                        });
                selectPlayerDialog.show(getFragmentManager(), "");
            }

            @Override
            protected void _onError(String retCode, String retMsg) {
                CmToast.show(getContext(), retMsg);
            }

            @Override
            protected void _onComplete() {

            }
        });
    }

    /**
     * Gate for the add button: content, attribute, mood and a positive date are all required,
     * while league, team and player are not. Text made only of spaces still counts as present.
     */
    private boolean isPublish() {
        if (TextUtils.isEmpty(edtContent.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(event_attr)) {
            return false;
        }
        if (TextUtils.isEmpty(event_mood)) {
            return false;
        }
        if (event_time <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Relies on the button having been enabled by isPublish; the fields are not checked again
     * here.
     */
    protected void addEvent() {
        if (UserMgrImpl.getInstance().isLogin()) {
            // Time goes as whole seconds: 1700000000123 ms becomes "1700000000". League, team and
            // player are sent as they are, null if never chosen.
            ZMRepo.getInstance().getDataRepo().addEvent(type, edtContent.getText().toString(), event_attr, event_mood, String.valueOf(event_time / 1000), league_id, team_id, player_ids)
                    .subscribe(new RxSubscribe<ResultEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addSubscription(d);
                        }

                        @Override
                        protected void _onNext(ResultEntity entity) {
                            // On success a toast is shown and the hosting activity is finished,
                            // which closes the form.
                            CmToast.show(getContext(), "提交成功，请耐心等待！");
                            getActivity().finish();
                        }

                        @Override
                        protected void _onError(String retCode, String retMsg) {
                            CmToast.show(getContext(), retMsg);
                        }

                        @Override
                        protected void _onComplete() {

                        }
                    });
        } else {
            // When no user is logged in, no request is made; only the "publish_event" preference
            // is written.
            SharePreferenceUtil.savePreference(getContext(), "publish_event", "publish_event");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view first; binding must follow, because ButterKnife looks
        // up the ids in this root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is torn down, so later callbacks cannot touch
        // views that no longer exist.
        unbinder.unbind();
    }

}
