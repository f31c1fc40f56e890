/*
 * Builds a half-transparent screen that draws a "Loading..." painter on top of whatever background
 * it already has and gives it one Cancel soft key supplied by the caller. The painter is always
 * placed last so it draws over earlier content. The caller's command is relabelled in place, so
 * its label stays "Cancel" wherever else it is used.
 */
package com.belmero.pathogen.ui;

import com.dornevan.Command;
import com.dornevan.Renderable;
import com.dornevan.Screen;
import com.mobile.ui.render.RenderableGroup;

	final class CancellableLoadingScreen extends Screen {

		private Command cancelCommand;

		/**
		 * Constructs the loading screen with the page and command provided.
		 */
		public CancellableLoadingScreen(HelpPage page, Command command) {
			this.cancelCommand = command;

			LoadingPainter painter = new LoadingPainter(this, page);

			Renderable content = getBackgroundPainter();
			if (content == null) {

				setBackgroundPainter(painter);

			} else if (content instanceof RenderableGroup) {

				RenderableGroup current = (RenderableGroup) content;

				// A group with renderables gets a new array one longer with the painter at the
				// end; for example, a group of two becomes three with the painter at index 2.
				if (current.renderables.length != 0) {
					final Renderable[] array = new Renderable[current.renderables.length + 1];
					System.arraycopy(current.renderables, 0, array, 0,
							current.renderables.length);
					array[current.renderables.length] = painter;
					setBackgroundPainter(new RenderableGroup(array));
				} else {
					setBackgroundPainter(new RenderableGroup(new Renderable[] { painter }));
				}
			} else {
				// A single non-group painter is wrapped with the loading painter into a
				// two-element group, keeping the old one underneath.
				setBackgroundPainter(new RenderableGroup(new Renderable[] { content,
						painter }));
			}
			
			getStyle().setTransparency(50);
			
			// The unlabelled command is added first, so Cancel is the second command registered.
			addCommand(new Command(""));
			cancelCommand.setLabel("Cancel");
			addCommand(cancelCommand);
		}

	}
