/*
 * Walks from the team screen to the team-leader reward list and checks that its filter narrows the
 * rows. The filter screen takes a template, chosen on a third screen, and a machine-type tab. Each
 * pass goes list, then filter, then template list, and returns the same way. The Journey helpers
 * pair every next with a back on the screen it opened, so screens are left in reverse order of
 * opening.
 */
package com.obvetor.zhongys.agent.activity.myteam;

import static com.obvetor.zhongys.agent.activity.myteam.MyTeamActivityTest.openTeam;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;
import static testsupport.Journey.texts;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The team-leader reward lists the agent's rewards per template; the filter's template and machine type narrow it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ColonelActivityTest {
    @Test
    public void theTemplateAndEachMachineTypeNarrowTheList() {
        MyTeamActivity team = openTeam();
        tapText("团长奖励 >");
        // The list starts with both templates' rows and the fixed activation reward, so the
        // filtered passes below have something to remove.
        ColonelActivity colonel = next(team);
        text("标准分润模板(电签机)");
        text("传统机模板(传统机)");
        text("50.00元"); // the activation reward, a fixed amount

        tapText("筛选");
        ColonelScreeningActivity screening = next(colonel);
        // The template row opens its own list screen; the choice made there comes back to this
        // filter screen.
        tap(screening, R.id.template_layout);
        ColonelScreenTemplatActivity templates = next(screening);
        text("标准分润模板"); // all machine types: both templates
        tapText("传统机模板");
        tapText("确认");
        back(templates);
        // The machine-type tab is tapped after the template list closes, so both choices are
        // applied together when 确定 is pressed.
        tapText("传统机");
        tapText("确定");
        back(screening);
        // The list reloads asynchronously, so the test polls until the e-sign row is gone before
        // it checks that the traditional row is still there.
        await(() -> !texts().contains("标准分润模板(电签机)"));
        text("传统机模板(传统机)");

        tapText("筛选");
        screening = next(colonel);
        // Reset clears the earlier template and type, so only the e-sign type narrows this second
        // pass.
        tapText("重置");
        tapText("电签机");
        tapText("确定");
        back(screening);
        await(() -> !texts().contains("传统机模板(传统机)"));
        text("标准分润模板(电签机)");
    }

    @Test
    public void confirmingTheTemplateListWithoutAChoiceKeepsTheTemplateChosenBefore() {
        MyTeamActivity team = openTeam();
        tapText("团长奖励 >");
        ColonelActivity colonel = next(team);
        tapText("筛选");
        ColonelScreeningActivity screening = next(colonel);
        tap(screening, R.id.template_layout);
        ColonelScreenTemplatActivity templates = next(screening);
        tapText("传统机模板");
        tapText("确认");
        back(templates);
        tap(screening, R.id.template_layout);
        templates = next(screening);
        tapText("确认"); // no row tapped this time
        back(templates);
        // The filter row still reads the template confirmed on the first visit.
        text("传统机模板");
        tapText("确定");
        back(screening);
        await(() -> !texts().contains("标准分润模板(电签机)"));
        text("传统机模板(传统机)");
    }
}
