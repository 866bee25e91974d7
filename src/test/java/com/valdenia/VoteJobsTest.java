/*
 * Each test calls start to write an edited vote-details.yml into a fresh temporary server folder
 * and enable the plug-in there, then feeds event lines through run and compares the printed lines.
 * Edits within one test build on each other, since edit rewrites the data-folder copy once it
 * exists. Placeholder checks take the player from Bukkit, which points at the server built most
 * recently.
 */
package com.valdenia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each job of the plug-in, driven through the stand-in server that loads it from plugin.yml.
 */
public class VoteJobsTest {
    /**
     * The part of a log line after the player's name that Player prints for sendTitle: the
     * subtitle is empty and the ticks read fade-in/stay/fade-out.
     */
    private static final String TITLE = "TITLE: \u00a76Thank you | subtitle:  | ticks 20/2/20";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    /**
     * A plug-in's data folder is plugins/<name> under the root, and the expected "enabled Vote"
     * line shows the name is Vote.
     */
    private File configFile() { return new File(folder.getRoot(), "plugins/Vote/vote-details.yml"); }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Writes vote-details.yml, the one in the data folder or else the shipped one, with each (old, new) pair replaced. */
    private void edit(String... replacements) throws Exception {
        // Once the plug-in or an earlier edit has written the data copy, later edits start from
        // it; String.replace changes every match and leaves the text as it is when the old text is
        // absent.
        String text = read(configFile().exists() ? configFile() : new File("src/main/resources/vote-details.yml"));
        for(int i = 0; i < replacements.length; i += 2) text = text.replace(replacements[i], replacements[i + 1]);
        configFile().getParentFile().mkdirs();
        Files.write(configFile().toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private void start(boolean placeholderApi, String... replacements) throws Exception {
        // Stopping first disables the old plug-in before a new server replaces it as Bukkit's
        // server.
        if(server != null) server.stop();
        // The edit must land before load, since the plug-in reads its config while enabling.
        if(replacements.length > 0) edit(replacements);
        server = new Server(folder.getRoot(), placeholderApi);
        server.load(getClass().getClassLoader());
    }

    /** What the given lines print. */
    private List<String> run(String... lines) throws Exception {
        // Clearing first keeps earlier output, such as that of start, out of the result; the copy
        // stays fixed while later lines add to log.
        server.log.clear();
        for(String line : lines) server.handle(line);
        return new ArrayList<>(server.log);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void enableShipsTheDefaultConfigKeepsAnEditedOneAndNeedsPlaceholderApi() throws Exception {
        start(true);
        assertEquals(asList("enabled Vote"), server.log);
        assertEquals(read(new File("src/main/resources/vote-details.yml")), read(configFile()));

        start(true, "vote-party-goal: 50", "vote-party-goal: 2");
        assertEquals(asList("enabled Vote"), server.log);
        assertTrue(read(configFile()).contains("vote-party-goal: 2"));

        start(false);
        assertEquals(asList("error enabling Vote: Could not find PlaceholderAPI!! Plugin can not work without it!"), server.log);
    }

    @Test
    public void disableUnregistersThePlaceholders() throws Exception {
        start(true);
        run("join Steve");
        assertEquals("50", PlaceholderAPI.setPlaceholders(Bukkit.getPlayer("Steve"), "%vote_goal%"));
        // After onDisable no hook answers the identifier vote, so the token comes back as written.
        server.stop();
        assertEquals("%vote_goal%", PlaceholderAPI.setPlaceholders(Bukkit.getPlayer("Steve"), "%vote_goal%"));
    }

    @Test
    public void voteOpensTheGuiOrSendsTheInformationLines() throws Exception {
        start(true);
        List<String> gui = run("join Steve", "Steve /vote");
        // Index 0 is the JOINS line; after OPENS come 27 SLOT lines, 2 sites plus 25 filler panes,
        // giving 2 + 27 lines.
        assertEquals("Steve OPENS: \"Vote Sites\", 27 slots", gui.get(1));
        assertTrue(gui.contains("Steve SLOT 11: DIAMOND:0 \"\u00a7aSite One\" lore [\u00a77Vote party: 0/50] glowing"));
        assertTrue(gui.contains("Steve SLOT 15: EMERALD:0 \"\u00a7bSite Two\" lore [\u00a7750 votes to the party]"));
        assertEquals(25, gui.stream().filter(line -> line.endsWith(": STAINED_GLASS_PANE:7 \"\u00a78\u2622\" lore []")).count());
        assertEquals(2 + 27, gui.size());

        start(true, "gui-filler: 7", "gui-filler: EMERALD");
        assertTrue(run("join Steve", "Steve /vote").contains("Steve SLOT 0: EMERALD:0 \"\u00a78\u2622\" lore []"));

        // This edits the file from the previous start, so the EMERALD filler stays; with the GUI
        // off neither command prints a usage line, so the executor returned true for both.
        start(true, "enable-gui: true", "enable-gui: false");
        assertEquals(asList("Alex JOINS", "Alex CHAT: \u00a76Vote for us:", "Alex CHAT: \u00a7ehttps://example.com/vote"),
                run("join Alex", "Alex /vote other", "Alex /vote"));
    }

    @Test
    public void votePartyShowsTheCountOverTheGoal() throws Exception {
        start(true, "vote-party-count: 0", "vote-party-count: 12");
        assertEquals(asList("Steve JOINS", "Steve CHAT: \u00a7dVote Party: \u00a7e\u00a7l12/50"), run("join Steve", "Steve /vote party"));
    }

    @Test
    public void reloadIsForOperatorsOnly() throws Exception {
        start(true);
        run("join Steve op", "join Alex");
        // The file changes while the plug-in runs; only a reload by an operator picks up the goal
        // of 60, and Alex's attempt prints nothing at all.
        edit("vote-party-goal: 50", "vote-party-goal: 60");
        assertEquals(asList("Alex CHAT: \u00a7dVote Party: \u00a7e\u00a7l0/50"), run("Alex /vote rl", "Alex /vote party"));
        assertEquals(asList("Steve CHAT: \u00a7aConfig Reload Successful", "Steve CHAT: \u00a7dVote Party: \u00a7e\u00a7l0/60"),
                run("Steve /vote rl", "Steve /vote party"));
    }

    @Test
    public void aVoteCountsRewardsTheVoterAndStartsTheParty() throws Exception {
        // Goal 2, plus an extra message line after the title entry and an extra command after the
        // diamond reward; the extra message never shows in the output below.
        start(true, "vote-party-goal: 50", "vote-party-goal: 2", ":TITLE'", ":TITLE'\n  - '&7not shown'", "diamond 1'", "diamond 1'\n  - 'say thanks'");
        run("join Steve", "join Alex");
        assertEquals(asList("Alex CHAT: \u00a7aThanks for voting!", "Alex " + TITLE, "CONSOLE RUNS: /give Alex diamond 1", "CONSOLE RUNS: /say thanks"),
                run("vote Alex"));
        // A vote for a player who is not online prints nothing and is not counted: the count stays
        // 1, where a second count would have reached the goal of 2.
        assertEquals(asList(), run("vote Nobody"));
        assertTrue(read(configFile()).contains("vote-party-count: 1"));

        // Steve's vote brings the count to 2, the goal: each online player, in join order, gets
        // the party chat and action bar, then each gets a give, then one party command runs, and
        // only then comes Steve's own reward.
        assertEquals(asList("Steve CHAT: \u00a7dThe vote party has started!", "Steve ACTION_BAR: \u00a7dVote party!",
                "Alex CHAT: \u00a7dThe vote party has started!", "Alex ACTION_BAR: \u00a7dVote party!",
                "CONSOLE RUNS: /give Steve diamond 5", "CONSOLE RUNS: /give Alex diamond 5", "CONSOLE RUNS: /say Vote party!",
                "Steve CHAT: \u00a7aThanks for voting!", "Steve " + TITLE, "CONSOLE RUNS: /give Steve diamond 1", "CONSOLE RUNS: /say thanks"),
                run("vote Steve"));
        assertTrue(read(configFile()).contains("vote-party-count: 0"));

        // This reuses the file from the previous start (goal 2, count 0, extra lines); index 2
        // follows JOINS and the thanks line.
        start(true, ":TITLE'", ":ACTIONBAR'");
        assertEquals("Steve ACTION_BAR: \u00a76Thank you", run("join Steve", "vote Steve").get(2));
    }

    @Test
    public void aClickInTheGuiHandsOutTheSiteLink() throws Exception {
        start(true);
        run("join Steve", "Steve /vote");
        assertEquals(asList("Steve CLICK 0: cancelled"), run("click Steve 0"));
        assertEquals(asList("Steve CHAT: \u00a7ehttps://example.com/site1", "Steve CLOSES: \"Vote Sites\"", "Steve CLICK 11: cancelled"),
                run("click Steve 11"));
        // After the close the player's view is their own inventory, so this click is not
        // cancelled.
        assertEquals(asList("Steve CLICK 11: not cancelled"), run("click Steve 11"));

        // Removing the second site's link line leaves its click cancelled, but no link is sent and
        // nothing closes.
        start(true, "    link: '&ehttps://example.com/site2'\n", "");
        run("join Steve", "Steve /vote");
        assertEquals(asList("Steve CLICK 15: cancelled"), run("click Steve 15"));
    }

    @Test
    public void placeholdersResolveOnlyWhileThePartyIsOn() throws Exception {
        String text = "%vote_goal% %vote_count% %vote_party% %vote_remaining%";
        start(true, "vote-party-count: 0", "vote-party-count: 12");
        run("join Steve");
        // With count 12 and goal 50, remaining is 50 - 12 = 38.
        assertEquals("50 12 12/50 38", PlaceholderAPI.setPlaceholders(Bukkit.getPlayer("Steve"), text));

        start(true, "vote-party-enable: true", "vote-party-enable: false");
        run("join Steve");
        assertEquals(text, PlaceholderAPI.setPlaceholders(Bukkit.getPlayer("Steve"), text));
    }
}
