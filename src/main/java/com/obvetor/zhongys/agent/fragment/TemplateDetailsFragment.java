/*
 * Turns the template detail object passed in the fragment arguments into as many as four titled
 * lists. Allowance, activation and flux rows are regrouped into AllowanceGroupEntity parents with
 * AllowanceChildEntity children, while reach tiers go straight to RewardTierAdapter. initView
 * drives everything in order: it reads the arguments, builds each group list, and wraps each
 * adapter in an LRecyclerViewAdapter that adds a header row. It then hides each list whose source
 * data is null or empty, or replaces the whole content with the empty layout when all four are.
 * Each build method appends the raw rows to a field list and rebuilds the matching group field
 * from it.
 */
package com.obvetor.zhongys.agent.fragment;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.base.BaseFragment;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.AllowanceAdapter;
import com.obvetor.zhongys.agent.adapter.AllowanceExpandableAdapter;
import com.obvetor.zhongys.agent.adapter.AllowanceExpandableAdapter2;
import com.obvetor.zhongys.agent.adapter.RewardTierAdapter;
import com.obvetor.zhongys.agent.dto.AllowanceChildEntity;
import com.obvetor.zhongys.agent.dto.AllowanceGroupEntity;
import com.obvetor.zhongys.agent.dto.TemplateDetailsDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;


/**
 * Expects the arguments "type", "isFlag" and a serialized TemplateDetailsDTO.DataBean under
 * "allowanceTemplateAppVOS". The template is dereferenced in initView without a null check, so it
 * must be present.
 */
public class TemplateDetailsFragment extends BaseFragment {

    LinearLayout emptyLayout;
    LinearLayout contentLayout;
    TextView machineTypeText;

    // 补贴奖励相关参数：recyclerview, adapter, 以及补贴奖励组, 补贴奖励模板（子的）,
    private RecyclerView allowanceRecyclerView = null;
    /**
     * Created only when allowance rows exist, and it is the only consumer of isFlag.
     */
    private AllowanceExpandableAdapter2 allowanceAdapter = null;
    private AllowanceExpandableAdapter activationAdapter = null;
    private AllowanceAdapter fluxAdapter = null;
    private RecyclerView activationRecyclerView = null;
    private LRecyclerView reachRecyclerView = null;
    private RewardTierAdapter reachAdapter = null;
    private LRecyclerViewAdapter reachWrapperAdapter = null;
    /**
     * Allowance groups after deduplication by stage mark and sorting by index. Each group carries
     * the rows with that stage mark as its children.
     */
    private List<AllowanceGroupEntity> allowanceGroups = new ArrayList<>();
    /**
     * Raw allowance rows collected by buildAllowanceGroups; the child lists are filtered from this
     * list, not from the argument.
     */
    private List<TemplateDetailsDTO.DataBean.AllowanceTemplateAppVOSBean> allowanceTemplates = new ArrayList<>();

    private List<AllowanceGroupEntity> activationGroups = new ArrayList<>();
    private List<TemplateDetailsDTO.DataBean.ActivationTemplateAppVOSBean> activationTemplates = new ArrayList<>();
    private List<AllowanceGroupEntity> fluxGroups = new ArrayList<>();
    private List<TemplateDetailsDTO.DataBean.FluxTemplateLogVOSBean> fluxTemplates = new ArrayList<>();

    private RecyclerView fluxRecyclerView;


    TemplateDetailsDTO.DataBean templateData;

    /**
     * Read from the "type" argument; only 4 and 2 produce a label in initView.
     */
    int machineType;

    private int isFlag;

    /**
     * The row's stage name is stored as the child's transaction name list and its isFlag as the
     * child's flag.
     */
    private AllowanceChildEntity toAllowanceChild(TemplateDetailsDTO.DataBean.AllowanceTemplateAppVOSBean c) {
        AllowanceChildEntity ac = new AllowanceChildEntity();
        ac.setTransactionType(c.getTransactionType());
        ac.setStageMark(c.getStageMark());
        ac.setStartOnlineDay(c.getStartOnlineDay());
        ac.setEndOnlineDay(c.getEndOnlineDay());
        ac.setAllowanceRate(c.getAllowanceRate());
        ac.setAllowanceType(c.getAllowanceType());
        ac.setTransactionNameList(c.getStageName());
        ac.setFlag(c.getIsFlag());
        return ac;
    }

    /**
     * The activation row's project type goes into the child's transaction type field.
     */
    private AllowanceChildEntity toActivationChild(TemplateDetailsDTO.DataBean.ActivationTemplateAppVOSBean c) {
        AllowanceChildEntity ac = new AllowanceChildEntity();
        ac.setStageMark(c.getStageMark());
        ac.setTransactionType(c.getProjectType());
        ac.setFreezeAmount(c.getFreezeAmount());
        ac.setRewardAmount(c.getRewardAmount());
        return ac;
    }

    /**
     * Flux rows reuse the child's amount fields: the deduction amount goes into freezeAmount and
     * the back amount into rewardAmount.
     */
    private AllowanceChildEntity toFluxChild(TemplateDetailsDTO.DataBean.FluxTemplateLogVOSBean c) {
        AllowanceChildEntity ac = new AllowanceChildEntity();
        ac.setStageMark(c.getStageMark());
        ac.setFreezeAmount(c.getDeductionAmount());
        ac.setRewardAmount(c.getBackAmount());
        return ac;
    }

    /**
     * initView calls this only after reachAdapter is created, and only when at least one of the
     * four lists has data.
     */
    private void bindReachData(TemplateDetailsDTO.DataBean tempData) {
        reachAdapter.setDataList( tempData.getReachTemplateAppVOS());

    }

    /**
     * Returns early on null or empty input, leaving allowanceGroups as it was. Each row first
     * becomes its own group, numbered by position from 1 and carrying its stage mark and
     * online-day range. Deduplication then keeps one group per stage mark, the children are all
     * rows with that mark, and sorting by index restores first-appearance order. Example: marks
     * [2, 1, 2, 10] give groups 1:2, 2:1, 3:2, 4:10; dedup orders them 1, 10, 2; sorting yields
     * mark 2 (rows 1 and 3), then mark 1, then mark 10.
     */
    private void buildAllowanceGroups(List<TemplateDetailsDTO.DataBean.AllowanceTemplateAppVOSBean> tempData) {
        if(tempData==null||tempData.size()==0){
            return;
        }
        allowanceGroups.clear();
        allowanceTemplates.addAll(tempData);
        int index = 0;

        for (int i = 0; i < allowanceTemplates.size(); i++) {
            int degreeStart = allowanceTemplates.get(i).getStartOnlineDay();
            int degreeEnd = allowanceTemplates.get(i).getEndOnlineDay();
            int jb = allowanceTemplates.get(i).getStageMark();
            allowanceGroups.add(new AllowanceGroupEntity(index + 1, jb, degreeStart, degreeEnd));
            index++;
        }
        // A TreeSet never replaces an equal element, so each group's day range comes from the
        // first row with that stage mark.
        allowanceGroups = uniqueByStageMark(allowanceGroups);

        for (int i = 0; i < allowanceGroups.size(); i++) {
            List<AllowanceChildEntity> allowanceChildList = new ArrayList<>();
            for (TemplateDetailsDTO.DataBean.AllowanceTemplateAppVOSBean appTemplates : allowanceTemplates) {
                int stageMark = appTemplates.getStageMark();
                if (allowanceGroups.get(i).getStageMark() == stageMark) {
                    AllowanceChildEntity ac = toAllowanceChild(appTemplates);
                    allowanceChildList.add(ac);
                }
            }

            allowanceGroups.get(i).setChildren(allowanceChildList);

        }
        // Needed because uniqueByStageMark returns the groups in string order of stage mark, where
        // 10 sorts before 2.
        Collections.sort(allowanceGroups, (left, right) -> compareAllowanceGroup(left, right));

    }

    /**
     * There is no null check here; initView calls this only with a non-null, non-empty list. Rows
     * are grouped by matching their project type against the group's getIndex(), and each group's
     * stage mark comes from the first row of that type.
     */
    private void buildActivationGroups(List<TemplateDetailsDTO.DataBean.ActivationTemplateAppVOSBean> ac) {
        if(ac.size()==0){
            return;
        }
        activationGroups.clear();
        activationTemplates.addAll(ac);
        for (int i = 0; i < activationTemplates.size(); i++) {
            int jb = activationTemplates.get(i).getStageMark();
            int projectType = activationTemplates.get(i).getProjectType();
            activationGroups.add(new AllowanceGroupEntity(projectType, jb));
        }
        // One group per project type is kept, first occurrence winning. Example: types 10, 2, 10
        // dedupe to the order 10, 2, and the sort below turns that into 2, 10.
        activationGroups = uniqueByIndex(activationGroups);

        for (int i = 0; i < activationGroups.size(); i++) {
            List<AllowanceChildEntity> allowanceChildList = new ArrayList<>();
            for (TemplateDetailsDTO.DataBean.ActivationTemplateAppVOSBean appTemplates : activationTemplates) {
                int type = appTemplates.getProjectType();
                if (activationGroups.get(i).getIndex() == type) {
                    AllowanceChildEntity allowanceChild = toActivationChild(appTemplates);
                    allowanceChildList.add(allowanceChild);
                }
            }
            activationGroups.get(i).setChildren(allowanceChildList);

        }
        Collections.sort(activationGroups, (left, right) -> compareActivationGroup(left, right));
    }

    /**
     * Same pattern keyed by rule mark, with the rule name carried on the group; it also needs the
     * non-null list that initView passes.
     */
    private void buildFluxGroups(List<TemplateDetailsDTO.DataBean.FluxTemplateLogVOSBean> ac) {
        if(ac.size()==0){
            return;
        }
        fluxGroups.clear();
        fluxTemplates.addAll(ac);
        for (int i = 0; i < fluxTemplates.size(); i++) {
            int jb = fluxTemplates.get(i).getRuleMark();
            String projectType = fluxTemplates.get(i).getRuleName();
            fluxGroups.add(new AllowanceGroupEntity(jb, projectType));
        }
        fluxGroups = uniqueByIndex(fluxGroups);

        for (int i = 0; i < fluxGroups.size(); i++) {
            List<AllowanceChildEntity> allowanceChildList = new ArrayList<>();
            for (TemplateDetailsDTO.DataBean.FluxTemplateLogVOSBean appTemplates : fluxTemplates) {
                int type = appTemplates.getRuleMark();
                if (fluxGroups.get(i).getIndex() == type) {
                    AllowanceChildEntity allowanceChild = toFluxChild(appTemplates);
                    allowanceChildList.add(allowanceChild);
                }
            }
            fluxGroups.get(i).setChildren(allowanceChildList);

        }
        Collections.sort(fluxGroups, (left, right) -> compareFluxGroup(left, right));
    }

    // 按 index 升序排列
    private static int compareAllowanceGroup(AllowanceGroupEntity left, AllowanceGroupEntity right) {

        // The difference supplies the sign the sort needs: indexes 1 and 3 give -2, so index 1
        // comes first.
        return left.getIndex() - right.getIndex();
    }

    private static int compareActivationGroup(AllowanceGroupEntity left, AllowanceGroupEntity right) {
        return left.getIndex() - right.getIndex();

    }

    private static int compareFluxGroup(AllowanceGroupEntity left, AllowanceGroupEntity right) {
        return left.getIndex() - right.getIndex();
    }

    /**
     * The comparator treats groups with equal stage marks as one element, so addAll keeps the
     * first such group in list order and drops the later ones. The returned list follows the
     * string order of the marks, so callers re-sort when they need numeric or input order.
     */
    public static ArrayList<AllowanceGroupEntity> uniqueByStageMark(List<AllowanceGroupEntity> list) {
        Set<AllowanceGroupEntity> set = new TreeSet<>(new Comparator<AllowanceGroupEntity>() {
            @Override
            public int compare(AllowanceGroupEntity o1, AllowanceGroupEntity o2) {
                // 字符串则按照asicc码升序排列
                return String.valueOf(o1.getStageMark()).compareTo(String.valueOf(o2.getStageMark()));
            }
        });
        set.addAll(list);
        return new ArrayList<AllowanceGroupEntity>(set);
    }

    /**
     * Same deduplication keyed on getIndex(); indexes 3, 12, 3 give a list ordered 12, 3.
     */
    public static ArrayList<AllowanceGroupEntity> uniqueByIndex(List<AllowanceGroupEntity> list) {
        Set<AllowanceGroupEntity> set = new TreeSet<>(new Comparator<AllowanceGroupEntity>() {
            @Override
            public int compare(AllowanceGroupEntity o1, AllowanceGroupEntity o2) {
                // 字符串则按照asicc码升序排列
                return String.valueOf(o1.getIndex()).compareTo(String.valueOf(o2.getIndex()));
            }
        });
        set.addAll(list);
        return new ArrayList<AllowanceGroupEntity>(set);
    }


    @Override
    protected int getLayoutId() {

        return R.layout.fm_template_details;

    }

    @Override
    protected void initView(View v) {
        Bundle arguments = getArguments();
        if (arguments != null) {

            machineType = arguments.getInt("type");
            templateData = (TemplateDetailsDTO.DataBean) arguments.getSerializable("allowanceTemplateAppVOS");
            isFlag=arguments.getInt("isFlag");

        }
        activationRecyclerView = v.findViewById(R.id.msml_template_activation_rv);
        emptyLayout = v.findViewById(R.id.empty);
        contentLayout = v.findViewById(R.id.content);
        fluxRecyclerView = v.findViewById(R.id.msml_template_flux_rv);

        TextView name = v.findViewById(R.id.name);
        TextView machineTypeText = v.findViewById(R.id.machine_type);
        this.machineTypeText = machineTypeText;

        // Values other than 4 and 2 leave the label with whatever text the layout defines.
        switch (machineType) {
            case 4:
                machineTypeText.setText("机具类型：电签机");
                break;
            case 2:

                machineTypeText.setText("机具类型：传统机");
                break;
        }

        // Called before the emptiness check because the method handles null and empty input
        // itself.
        buildAllowanceGroups(templateData.getAllowanceTemplateAppVOS());
        allowanceRecyclerView = v.findViewById(R.id.msml_template_allowance_rv);
        if(templateData.getAllowanceTemplateAppVOS()!=null&&templateData.getAllowanceTemplateAppVOS().size()!=0){
            // Must be created after buildAllowanceGroups, because that call replaces the
            // allowanceGroups field this adapter receives; the same holds for the activation and
            // flux adapters.
            allowanceAdapter = new AllowanceExpandableAdapter2(getActivity(), allowanceGroups,isFlag);

            allowanceRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            allowanceRecyclerView.setAdapter(allowanceAdapter);

            LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(allowanceAdapter);
            View header = LayoutInflater.from(context).inflate(R.layout.ac_settlement_process_title, null, false);
            TextView title= header.findViewById(R.id.tittle);
            title.setText("津贴奖励");
            adapter.addHeaderView(header);

            // This replaces the plain adapter set above with the header wrapper, so the title
            // becomes the first row above the groups.
            allowanceRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }


        if(templateData.getActivationTemplateAppVOS()==null||templateData.getActivationTemplateAppVOS().size()==0){

        }else {
            if(templateData.getActivationTemplateAppVOS().size()!=0){
                buildActivationGroups(templateData.getActivationTemplateAppVOS());
                activationAdapter = new AllowanceExpandableAdapter(getActivity(), activationGroups);
                activationRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                activationRecyclerView.setAdapter(activationAdapter);

                LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(activationAdapter);
                View header = LayoutInflater.from(context).inflate(R.layout.ac_settlement_process_title, null, false);
                TextView title= header.findViewById(R.id.tittle);
                title.setText("激活返现");
                adapter.addHeaderView(header);

                activationRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }


        // The reach list is set up unconditionally; it is hidden at the end if it has no tiers.
        reachRecyclerView = v.findViewById(R.id.msml_template_reach_rv);
        reachAdapter = new RewardTierAdapter(getActivity());
        reachWrapperAdapter = new LRecyclerViewAdapter(reachAdapter);

        reachRecyclerView.setAdapter(reachWrapperAdapter);
        // Pull-to-refresh and load-more are both off, so the list shows only the static tiers from
        // the arguments.
        reachRecyclerView.setPullRefreshEnabled(false);

        reachRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.ac_settlement_process_title, (ViewGroup) v.findViewById(android.R.id.content), false);
        TextView title= header.findViewById(R.id.tittle);
        title.setText("达标返现");
        reachWrapperAdapter.addHeaderView(header);
        reachRecyclerView.setLoadMoreEnabled(false);

        if(templateData.getFluxTemplateLogVOS()==null||templateData.getFluxTemplateLogVOS().size()==0){

        }else {
            if (templateData.getFluxTemplateLogVOS().size()!=0){
                buildFluxGroups(templateData.getFluxTemplateLogVOS());
                fluxAdapter = new AllowanceAdapter(getActivity(), fluxGroups);
                fluxRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                fluxRecyclerView.setAdapter(fluxAdapter);

                LRecyclerViewAdapter adapter = new LRecyclerViewAdapter(fluxAdapter);
                View header2 = LayoutInflater.from(context).inflate(R.layout.ac_settlement_process_title, null, false);
                TextView title2= header2.findViewById(R.id.tittle);
                title2.setText("流量费返现");
                adapter.addHeaderView(header2);

                fluxRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

        }

        // When all four source lists are null or empty, the content area is replaced by the empty
        // layout and reach data is never bound. Otherwise each empty section's list is hidden on
        // its own.
        if (  (    (templateData.getActivationTemplateAppVOS()==null ||templateData.getActivationTemplateAppVOS().size()==0)
                        &&(templateData.getAllowanceTemplateAppVOS()==null ||templateData.getAllowanceTemplateAppVOS().size()==0)
                        &&(templateData.getReachTemplateAppVOS()==null ||templateData.getReachTemplateAppVOS().size()==0)
                    &&(templateData.getFluxTemplateLogVOS()==null ||templateData.getFluxTemplateLogVOS().size()==0)
                )
          ) {

            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        } else {
            if(templateData.getActivationTemplateAppVOS()==null ||templateData.getActivationTemplateAppVOS().size()==0){
                activationRecyclerView.setVisibility(View.GONE);

            }
            if(templateData.getAllowanceTemplateAppVOS()==null ||templateData.getAllowanceTemplateAppVOS().size()==0){
                allowanceRecyclerView.setVisibility(View.GONE);

            }
            if(templateData.getReachTemplateAppVOS()==null ||templateData.getReachTemplateAppVOS().size()==0){
                reachRecyclerView.setVisibility(View.GONE);

            }
            if(templateData.getFluxTemplateLogVOS()==null ||templateData.getFluxTemplateLogVOS().size()==0){

                fluxRecyclerView.setVisibility(View.GONE);
            }

            // Bound last; the list passed may still be null or empty when only other sections have
            // data.
            bindReachData(templateData);


        }


    }

    /**
     * Nothing to fetch here: all data comes through the arguments read in initView.
     */
    @Override
    protected void loadData() {

    }

}
