/*
 * Drives the annotation-based /specialitems command through a loaded server: help output, routing
 * to subcommands, and refusals for argument count, sender type and permission. Output lines are
 * read back from the server, each carrying the receiver's name and then the plug-in's name in
 * front.
 */
package com.rennotro.mc.bukkit.util.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rennotro.mc.bukkit.util.Messenger;

import java.util.List;

import org.bukkit.craftbukkit.CraftServer;
import org.junit.Before;
import org.junit.Test;

public class AnnotationCommandParserTest {

    private CraftServer server;

    @Before
    public void enable() throws Exception {
        server = new CraftServer();
        server.load(getClass().getClassLoader());
    }

    @Test
    public void routesSectionsAndAnswersHelp() {
        // With no subcommand the parser answers with help, one line per subcommand followed by its
        // usage; the usage is empty here, so each line ends in a space.
        server.handle("/specialitems");
        List<String> output = server.getOutput();
        assertTrue(output.contains("[Steve] [Special Items] Help for \"specialitems\":"));
        assertTrue(output.contains("[Steve] [Special Items] info "));
        assertTrue(output.contains("[Steve] [Special Items] delete "));

        server.handle("op");
        // Help for one subcommand prints its usage and whether the sender holds its permission,
        // which op granted just before.
        server.handle("/specialitems help delete");
        assertTrue(output.contains("[Steve] [Special Items] Usage: delete "));
        assertEquals("[Steve] [Special Items] You have permission to use this command.", last());

        server.handle("/specialitems info");
        assertEquals("[Steve] [Special Items] The item you hold is not a special item.", last());
    }

    @Test
    public void refusesArgumentCountSenderTypeAndPermission() {
        server.handle("op");
        server.handle("/specialitems info extra");
        // maxArgs = 0 turns away a single extra argument; the refusal starts with a colour code.
        assertEquals("[Steve] [Special Items] \u00a7cIncorrect number of arguments. Minimum: 0, Maximum: 0", last());

        server.dispatchCommand(server.getConsoleSender(), "specialitems info");
        // info accepts only players, so the console is refused before the method's cast could run.
        assertEquals("[console] [Special Items] \u00a7cYou can not use this command.", last());

        server.handle("deop");
        // After deop the player lacks specialitems.cmd.delete.
        server.handle("/specialitems delete");
        assertEquals("[Steve] [Special Items] \u00a7cYou do not have permission to use this command.", last());
    }

    @Test
    public void missingCommandMethodGivesNoExecutor() {
        // Asking for a method name this object lacks gives no executor, only null.
        assertNull(AnnotationCommandExecutor.getCommandExecutor(this, "missing", new Messenger("Test")));
    }

    private String last() {
        return server.getOutput().get(server.getOutput().size() - 1);
    }

}
