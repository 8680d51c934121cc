/*
 * Defines a fixed catalogue of nine promoted app entries, kept in a static array in display order.
 * Each entry is built through a More.Builder chain that sets a name, a drawable resource, a
 * description ending in a download prompt, and a dotted identifier string passed to setUri, and
 * then calls create.
 */
package com.evsania.prank.scanner.relax2016;

/**
 * Exposes only static data, so callers read the catalogue through the class and never need an
 * instance.
 */
public class MoreappData {

    /**
     * Filled once during class initialization, so every R.drawable it names must exist at build
     * time. Index order is array order: index 0 is "Prank broken screen 3" and index 8 is "Guns
     * Sound". Names are not unique, since two entries are both "Broken Screen", so the setUri
     * string is the only field here that tells them apart.
     */
    public static More[] mores={
    new More.Builder().setName("Prank broken screen 3")
            .setImgRes(R.drawable.brokenscreen2)
            .setDis("New and funny broken screen prank fool your friends,  Now link and download it? ")
            .setUri("com.crackscreen.prank.brokenscreen").create(),
            new More.Builder().setName("Broken Screen Prank").setImgRes(R.drawable.broken)
                    .setDis("Funny broken screen prank app, Now link and download it? ")
                    .setUri("com.brokenscreen.prank.free").create(),
            new More.Builder().setName("Word Puzzle").setImgRes(R.drawable.wordpuzzle)
                    .setDis("Funny and addictive word up puzzle game, Now link and download it? ")
                    .setUri("com.wordpuzzle.wordup.brain").create(),

            new More.Builder().setName("weapon Simulator").setImgRes(R.drawable.weaponsimulator)
            .setDis("Realistic weapon simulator collection, including lightsaber、bomb、guns and sword,  Now link and download it?")
            .setUri("com.weapon.ultimate2015.free").create(),
            new More.Builder().setName("Scary Screen Prank").setImgRes(R.drawable.scaryscreen)
                    .setDis("Scary screen prank app, scare your friends, Now link and download it? ")
                    .setUri("com.scrayscreen.prank.relax").create(),

            new More.Builder().setName("Broken Screen").setImgRes(R.drawable.brokenscreen5)
            .setDis("Funny gun shoot mobile phone to broken screen and fool your friends,  Now link and download it? ")
            .setUri("com.brokenscreen.gunshooting.brokenscreen").create(),
            new More.Builder().setName("Broken Screen").setImgRes(R.drawable.brokenscreen3)
                    .setDis("Funny broken screen prank app fool your friends,  Now link and download it? ")
                    .setUri("com.brokenscreen.prank.leogame2016").create(),
            new More.Builder().setName("Fire Screen").setImgRes(R.drawable.firescreen)
                    .setDis("Funny Fire screen prank app fool your friends,  Now link and download it? ")
                    .setUri("com.firescreen.prank.brokenscreen").create(),
            new More.Builder().setName("Guns Sound").setImgRes(R.drawable.gunshoot)
            .setDis("Realistic simulator guns shooting sound game, Now link and download it?").setUri("cn.gunssound.simulator.best2015").create(),

          };

}
